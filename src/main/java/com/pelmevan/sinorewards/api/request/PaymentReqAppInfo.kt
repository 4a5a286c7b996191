/*
 * Groups optional application and device details for a payment request; each entry is a nested
 * object defaulting to null.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentReqAppInfo(
	val adyenLibrary: AppInfoNameVer? = null,
	val adyenPaymentSource: AppInfoNameVer? = null,
	val externalPlatform: AppInfoIntegratorNameVer? = null,
	val merchantApplication: AppInfoNameVer? = null,
	val merchantDevice: AppInfoOsVerRef? = null,
	val shopperInteractionDevice: AppInfoOsVerLocale? = null,
)
