package com.pelmevan.sinorewards.api.request

import com.pelmevan.sinorewards.api.AmountOptCurr

/**
Split payment details.
 */
data class Split(
    /**
    Split payment type.
     */
    val type: String,

    /**
    Amount
     */
    val amount: AmountOptCurr,

    /**
    Account
     */
    val account: String? = null,

    /**
    Description
     */
    val description: String? = null,

    /**
    Reference
     */
    val reference: String? = null
)
