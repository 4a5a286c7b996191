/*
 * Card summary fields, all required strings except the id, which defaults to null.
 */
package com.pelmevan.sinorewards.api.response

data class MtelPaymentResponseCreditCard(
    val creditCardId: Int? = null,
    val typeOfCard: String,
    val firstSixNumber: String,
    val lastFourNumber: String,
    val expiryDate: String,
    val displayCardNumber: String
)
