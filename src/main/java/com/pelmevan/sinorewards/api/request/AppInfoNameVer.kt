/*
 * Optional application name and version for a request; both default to null.
 */
package com.pelmevan.sinorewards.api.request

data class AppInfoNameVer (
        /**
        * Application Name.
        */
        val name: String? = null,

        /**
        * Application Version.
        */
        val version: String? = null
)
