/*
 * Carries data, method, timestamp and a reference for an earlier authentication, all as raw
 * strings that default to null.
 */
package com.pelmevan.sinorewards.api

data class ThreeDSRequestorPriorAuthInfo(
    val threeDSReqPriorAuthData: String? = null,
    val threeDSReqPriorAuthMethod: String? = null,
    val threeDSReqPriorAuthTimestamp: String? = null,
    val threeDSReqPriorRef: String? = null
)
