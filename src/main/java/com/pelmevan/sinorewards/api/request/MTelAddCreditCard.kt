/*
 * Pairs payment request data with an auto-payment flag for adding a card.
 */
package com.pelmevan.sinorewards.api.request

data class MTelAddCreditCard (
        val isAutoPayment: Boolean,
        val encryptedCardData: PaymentReq
) {
    companion object {
        /**
         * Gives the same result as the constructor, passing both arguments unchanged.
         */
        fun fromPaymentReq(enableAutoPayment: Boolean, req: PaymentReq) : MTelAddCreditCard {
            return MTelAddCreditCard(enableAutoPayment, req)
        }
    }
}
