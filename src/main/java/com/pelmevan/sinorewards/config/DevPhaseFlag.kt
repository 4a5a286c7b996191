/*
 * Enum of named switches, each fixed with an active flag.
 */
package com.pelmevan.sinorewards.config

enum class DevPhaseFlag(val active: Boolean) {
    HideAlipay(true)
}
