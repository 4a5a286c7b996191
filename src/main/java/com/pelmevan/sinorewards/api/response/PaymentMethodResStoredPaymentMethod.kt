/*
 * Models one saved payment method entry; every field, including the list of supported shopper
 * interactions, is nullable, so consumers must handle absent values.
 */
package com.pelmevan.sinorewards.api.response

data class PaymentMethodResStoredPaymentMethod(
    val brand: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val holderName: String?,
    val iban: String?,
    val id: String?,
    val lastFour: String?,
    val name: String?,
    val networkTxReference: String?,
    val ownerName: String?,
    val shopperEmail: String?,
    val supportedShopperInteractions: List<String>?,
    val type: String?
)
