/*
 * Carries the requestor's authentication data, method and timestamp as raw strings, each optional
 * and null by default.
 */
package com.pelmevan.sinorewards.api

data class ThreeDSRequestorAuthInfo(
    val threeDSReqAuthData: String? = null,
    val threeDSReqAuthMethod: String? = null,
    val threeDSReqAuthTimestamp: String? = null
)
