/*
 * Optional rendering options: one interface string plus a list of UI type strings.
 */
package com.pelmevan.sinorewards.api

data class ThreeDSDeviceRenderOptions(
    val sdkInterface: String? = null,
    val sdkUiType: List<String>? = null
)
