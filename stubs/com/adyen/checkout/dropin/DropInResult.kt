// Stand-in for the Adyen Drop-in (a payment UI): no UI, only the names this project calls, with
// JSONObject in place of the model classes.
package com.adyen.checkout.dropin

/** What Drop-in hands back to the activity that started it. */
sealed class DropInResult {
    class Finished(val result: String) : DropInResult()

    object CancelledByUser : DropInResult()

    class Error(val reason: String?) : DropInResult()
}
