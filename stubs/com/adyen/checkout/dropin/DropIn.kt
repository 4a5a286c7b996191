// Stand-in for the Adyen Drop-in (a payment UI): no UI, only the names this project calls, with
// JSONObject in place of the model classes.
package com.adyen.checkout.dropin

import android.app.Activity
import android.os.Handler
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * Does what a shopper would: pays with the first stored card when the list has one, else with the
 * card typed in (see typeCard) under the first payment method's type; with neither, it is closed.
 */
object DropIn {
    @Volatile
    private var typedCard: JSONObject? = null

    /** The shopper's part: the card typed into the next Drop-in only, in plain text. */
    fun typeCard(number: String, expiryMonth: String, expiryYear: String, securityCode: String) {
        // The encrypted fields hold plain text in this stub; Adyen's card component fills them
        // with client-side encrypted values.
        typedCard = JSONObject()
            .put("encryptedCardNumber", number)
            .put("encryptedExpiryMonth", expiryMonth)
            .put("encryptedExpiryYear", expiryYear)
            .put("encryptedSecurityCode", securityCode)
    }

    /**
     * paymentMethods is the payment-method list as the backend gives it; onResult is called on the
     * main thread with the final result.
     */
    fun startPayment(activity: Activity, paymentMethods: JSONObject, service: DropInService, onResult: (DropInResult) -> Unit) {
        val card = typedCard.also { typedCard = null }
        val main = Handler(activity.mainLooper)
        val stored = paymentMethods.optJSONArray("storedPaymentMethods")?.optJSONObject(0)
        val first = paymentMethods.optJSONArray("paymentMethods")?.optJSONObject(0)
        val paymentMethod = when {
            stored != null -> JSONObject().put("type", stored.getString("type")).put("storedPaymentMethodId", stored.getString("id"))
            first != null && card != null -> card.put("type", first.getString("type"))
            else -> null
        }
        if (paymentMethod == null) {
            main.post { onResult(DropInResult.CancelledByUser) }
            return
        }
        thread(name = "dropin") {
            val result = finish(service, service.makePaymentsCall(JSONObject().put("paymentMethod", paymentMethod)))
            main.post { onResult(result) }
        }
    }

    private tailrec fun finish(service: DropInService, result: DropInServiceResult): DropInResult = when (result) {
        is DropInServiceResult.Finished -> DropInResult.Finished(result.result)
        is DropInServiceResult.Error -> DropInResult.Error(result.reason)
        // The shopper completes the challenge: its token comes back as the result.
        is DropInServiceResult.Action -> finish(
            service,
            service.makeDetailsCall(
                JSONObject()
                    .put("details", JSONObject().put("threeDSResult", result.action.optString("token")))
                    .put("paymentData", result.action.optString("paymentData"))
            )
        )
    }
}
