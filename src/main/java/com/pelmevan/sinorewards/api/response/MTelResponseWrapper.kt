/*
 * Generic envelope pairing a payload of any type with nullable status fields.
 */
package com.pelmevan.sinorewards.api.response

data class MTelResponseWrapper<T>(
    val returnCode: Int?,
    val msg: String?,
    val codeDescription: String?,
    val success: Boolean?,
    val data: T
)
