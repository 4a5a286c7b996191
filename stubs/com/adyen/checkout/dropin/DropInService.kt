// Stand-in for the Adyen Drop-in (a payment UI): no UI, only the names this project calls, with
// JSONObject in place of the model classes.
package com.adyen.checkout.dropin

import org.json.JSONObject

/** The app's side of Drop-in: Drop-in calls these off the main thread. */
abstract class DropInService {
    /** paymentComponentJson holds the "paymentMethod" the shopper chose. */
    abstract fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult

    /** actionComponentJson holds the "details" and "paymentData" of a completed action. */
    abstract fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult
}
