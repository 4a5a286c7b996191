// Stand-in for the Adyen Drop-in (a payment UI): no UI, only the names this project calls, with
// JSONObject in place of the model classes.
package com.adyen.checkout.dropin

import org.json.JSONObject

/** What the app's DropInService answers to Drop-in. */
sealed class DropInServiceResult {
    class Finished(val result: String) : DropInServiceResult()

    /** The shopper has a step to do (such as 3-D Secure); its data goes to makeDetailsCall. */
    class Action(val action: JSONObject) : DropInServiceResult()

    class Error(val reason: String? = null) : DropInServiceResult()
}
