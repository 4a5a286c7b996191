/*
 * Bundles optional risk inputs; a null customFields differs from an empty list.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentReqRiskData(
    val clientData: String? = null,
    val customFields: List<String>? = null,
    val fraudOffset: Int? = null,
    val profileReference: String? = null
)
