/*
 * Holds the values of one request in an immutable data class. Every property is a read-only val
 * with a default, so callers pass only the named arguments they need and can make variants with
 * copy.
 */
package com.pelmevan.sinorewards.api

/**
 * Every property except deviceChannel is nullable and defaults to null, so ThreeDS2RequestData()
 * sets only deviceChannel, to "app". Two instances are equal when all properties match, with
 * nested objects compared by their own equals.
 */
data class ThreeDS2RequestData(
    val acctInfo: ThreeDSAcctInfo? = null,
    val acctType: String? = null,
    val acquirerBIN: String? = null,
    val acquirerMerchantID: String? = null,
    val addrMatch: String? = null,
    val deviceChannel: String = "app",
    val deviceRenderOptions: ThreeDSDeviceRenderOptions? = null,
    val homePhone: Phone? = null,
    val mcc: String? = null,
    val merchantName: String? = null,
    val messaheVersion: String? = null,
    val mobilePhone: Phone? = null,
    val notificationURL: String? = null,
    val payTokenInd: Boolean? = null,
    val paymentAuthenticationUseCase: String? = null,
    val purchaseInstalData: String? = null,
    val recurringExpiry: String? = null,
    val recurringFrequency: String? = null,
    val sdkAppID: String? = null,
    val sdkEncData: String? = null,
    val sdkEphemPubKey: ThreeDSEphemPubKey? = null,
    val sdkMaxTimeout: Int? = null,
    val sdkReferenceNumber: String? = null,
    val sdkTransId: String? = null,
    val sdkVersion: String? = null,
    val threeDSCompInd: String? = null,
    val threeDSRequestorAuthenticationInd: String? = null,
    val threeDSRequestorAuthenticationInfo: ThreeDSRequestorAuthInfo? = null,
    val threeDSRequestorChallengeInd: String? = null,
    val threeDSRequestorName: String? = null,
    val threeDSRequestorPriorAuthenticationInfo: ThreeDSRequestorPriorAuthInfo? = null,
    val threeDSRequsetorURL: String? = null,
    val transType: String? = null,
    val transactionType: String? = null,
    val whiteListStatus: String? = null,
    val workPhone: Phone? = null
)
