package com.pelmevan.sinorewards.api.request

/**
 * Device OS, OS version and locale; all optional, defaulting to null.
 */
data class AppInfoOsVerLocale (


        val os: String? = null,

        val osVersion: String? = null,

        /**
        * Locale in ISO 639-1 and ISO 3166-1 Alpha-2 formatting.
        */
        val locale: String? = null
)
