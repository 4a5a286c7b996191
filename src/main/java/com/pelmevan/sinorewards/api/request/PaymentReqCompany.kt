/*
 * Describes a company by name, registration, tax and homepage details; every field is optional and
 * defaults to null.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentReqCompany(
    val homepage: String? = null,
    val name: String? = null,
    val registrationNumber: String? = null,
    val registryLocation: String? = null,
    val taxId: String? = null,
    val type: String? = null
) {
}
