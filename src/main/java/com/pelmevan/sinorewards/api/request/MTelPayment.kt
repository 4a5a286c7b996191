/*
 * Carries a payment request that wraps a PaymentReq together with site, temporary transaction
 * number, drive-in date, licence plate, octopusCard and free-hour fields.
 */
package com.pelmevan.sinorewards.api.request

/**
 * creditCardRecordId is the only nullable field, so every other value must be supplied.
 */
data class MTelPayment (
    val isUseStoredCreditCard : Boolean,
    val creditCardRecordId: Int?,
    val encryptedCardData : PaymentReq,
    val siteId: String,
    val temporaryTransactionNo: String,
    val amount: Int,
    val driveInDate: String,
    val licensePlate: String,
    val octopusCard: String,
    val licensePlateRecordId: Int,
    val freeParkingHour: Int,
) {
    companion object {
        /**
         * Always sets creditCardRecordId to null and copies amount from req.amount.value, so
         * amount always matches the wrapped request; licensePlateId becomes licensePlateRecordId.
         */
        fun fromPaymentReq(isUseStoredCreditCard: Boolean, req: PaymentReq, siteId: String, temporaryTransactionNo: String, driveInDate: String, licensePlate: String, octopusCard: String, licensePlateId: Int, freeParkingHour: Int): MTelPayment {
            return MTelPayment(
                isUseStoredCreditCard = isUseStoredCreditCard,
                creditCardRecordId = null,
                encryptedCardData = req,
                amount = req.amount.value,
                siteId = siteId,
                temporaryTransactionNo = temporaryTransactionNo,
                driveInDate = driveInDate,
                licensePlate = licensePlate,
                octopusCard = octopusCard,
                licensePlateRecordId = licensePlateId,
                freeParkingHour = freeParkingHour,
            )
        }
    }
}
