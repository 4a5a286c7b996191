/*
 * Runs add-card and payment requests through AdyenModule, MainActivity and Drop-in against a
 * PaymentBackend on the base URL's port, with the card typed beforehand. The tests cover a typed
 * card, a stored card and no card, a refusing and a paying backend, and a token the backend
 * refuses.
 */
package com.pelmevan.sinorewards

import backend.PaymentBackend
import com.adyen.checkout.dropin.DropIn
import com.facebook.react.bridge.Callback
import com.pelmevan.sinorewards.rn_module.AdyenModule
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private lateinit var backend: PaymentBackend
    private lateinit var activity: ActivityController<MainActivity>

    @Before
    fun start() {
        backend = PaymentBackend(URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port).start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        activity.destroy()
        backend.stop()
    }

    private fun typeCard(number: String = "4111111111111111") = DropIn.typeCard(number, "03", "2030", "737")

    private fun result(call: AdyenModule.(Callback) -> Unit): Any? {
        val answers = Bridge.Answers()
        Bridge.call { Bridge.module<AdyenModule>("AdyenModule").call(answers) }
        // Bridge.call returns when the bridge thread ends, but the answer comes later from
        // Drop-in, so the main looper runs until it arrives.
        Bridge.idleUntil { answers.received.isNotEmpty() }
        return answers.received.single()
    }

    private fun addCard(token: String = "token-1") = result { addCreditCard("REF-1", "HKD", 0, "zh-Hant", token, true, it) }

    private fun pay() = result { payment("REF-2", "HKD", 2500, "en", "token-1", false, "T-1", "SITE-9", "2026-12-12 08:30", "AB1234", "OCT-1", 7, 1, it) }

    @Test
    fun typedCardIsAddedAndWithoutOneDropInIsCancelled() {
        typeCard()
        assertEquals("Authorised", addCard())
        // The card typed before the first addCard is spent, so this Drop-in has none and is
        // cancelled.
        assertEquals("Cancelled", addCard())
    }

    @Test
    fun paymentIsRefusedByTheUnpaidBackendWithTypedOrStoredCard() {
        typeCard()
        assertEquals("Refused", pay())
        typeCard("5555444433331111")
        // The added card is stored, so the second payment goes through the stored-card path.
        addCard()
        assertEquals("Refused", pay())
    }

    @Test
    fun paymentIsAuthorisedThroughDetailsAndStoredCardWhenTheBackendPays() {
        backend.paying = true
        typeCard()
        assertEquals("Authorised", pay())
        typeCard()
        addCard()
        assertEquals("Authorised", pay())
    }

    @Test
    fun backendRefusingTheTokenGivesUnauthError() {
        // An empty token still sends the Bearer header with nothing after it, and the request ends
        // as UnauthError.
        assertEquals("UnauthError", addCard(token = ""))
    }
}
