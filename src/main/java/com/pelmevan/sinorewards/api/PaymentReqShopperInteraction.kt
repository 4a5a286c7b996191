/*
 * Shopper interaction kinds, parsed from raw text by exact, case-sensitive constant name.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqShopperInteraction {
    Ecommerce, ContAuth, Moto, POS;

    companion object {
        fun fromRaw(raw: String?): PaymentReqShopperInteraction? {
            return values().firstOrNull { it.name == raw }
        }
    }
}
