/*
 * Order details carried in a payment response; pspReference is the one non-null field, and every
 * other field defaults to null.
 */
package com.pelmevan.sinorewards.api.response

import com.pelmevan.sinorewards.api.Amount

data class PaymentResOrder(
    val amount: Amount? = null,
    val expiresAt: String? = null,
    val orderData: String? = null,
    val pspReference: String,
    val reference: String? = null,
    val remainingAmount: Amount? = null
)
