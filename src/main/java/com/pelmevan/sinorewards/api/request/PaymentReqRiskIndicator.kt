package com.pelmevan.sinorewards.api.request

import com.pelmevan.sinorewards.api.Amount

/**
The request's risk indicator data.
 */
data class PaymentReqRiskIndicator(
    /**
    Address Match Indicator
     */
    val addressMatch: Boolean? = null,

    /**
    Delivery Address Indicator
     */
    val deliveryAddressIndicator: String? = null,

    /**
    Delivery Email Address
     */
    val deliveryEmailAddress: String? = null,

    /**
    Delivery Time Frame
     */
    val deliveryTimeFrame: String? = null,

    /**
    Gift Card Amount
     */
    val giftCardAmount: Amount? = null,

    /**
    Gift Card Count
     */
    val giftCardCount: Int? = null,

    /**
    Gift Card Currency
     */
    val giftCardCurr: String? = null,

    /**
    Preorder Date
     */
    val preOrderDate: String? = null,

    /**
    Preorder Purchase
     */
    val preOrderPurchase: Boolean? = null,

    /**
    Preorder Purchase Indicator
     */
    val preOrderPurchaseInd: String? = null,

    /**
    Reorder Items
     */
    val reorderItems: Boolean? = null,

    /**
    Reorder Items Indicator
     */
    val reorderItemsInd: String? = null,

    /**
    Ship Indicator
     */
    val shipIndicator: String? = null
)
