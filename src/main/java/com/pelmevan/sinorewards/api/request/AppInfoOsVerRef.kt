/*
 * Optional operating system, its version and a reference, each null by default.
 */
package com.pelmevan.sinorewards.api.request

data class AppInfoOsVerRef (


        val os: String? = null,

        val osVersion: String? = null,

        val reference: String? = null
)
