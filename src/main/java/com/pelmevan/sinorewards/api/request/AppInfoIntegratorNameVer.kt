package com.pelmevan.sinorewards.api.request

/**
 * Request payload naming the app, its version and its payment gateway; every field defaults to
 * null, so unknown values may be omitted.
 */
data class AppInfoIntegratorNameVer (
        /**
        * Application Name.
        */
        val name: String? = null,

        /**
        * Application Version.
        */
        val version: String? = null,

        /**
        * Payment gateway you are using, eg mpgs, stripe, opn
        */
        val integrator: String? = null
)
