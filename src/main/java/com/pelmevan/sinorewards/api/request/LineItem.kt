/*
 * One order line for a request; every field is optional and defaults to null.
 */
package com.pelmevan.sinorewards.api.request

/**
 * Amount, tax and quantity fields are independent; nothing here checks that they agree.
 */
data class LineItem (
        val amountExcludingTax: Int? = null,


        val amountIncludingTax: Int? = null,


        val description: String? = null,


        val id: String? = null,


        val imageUrl: String? = null,


        val itemCategory: String? = null,


        val productUrl: String? = null,


        val quantity: Int? = null,


        val taxAmount: Int? = null,


        val taxPercentage: Int? = null
)
