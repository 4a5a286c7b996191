/*
 * Bridges React Native calls to an Adyen payment flow by turning each call into an RNPaymentParam
 * and emitting it on the shared MainActivity.adyenFlow. Whatever collects that flow does the
 * actual work. The JS callback travels inside the param so the collector can report the result.
 * addCreditCard sends a card-saving request with no parking details. payment sends a charge that
 * carries the parking fields.
 */
package com.pelmevan.sinorewards.rn_module

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.pelmevan.sinorewards.MainActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AdyenModule(private val ctx: ReactApplicationContext) :
    ReactContextBaseJavaModule(ctx) {

    /**
     * Matching is exact and case-sensitive, so any tag other than these two (for example "en",
     * "zh-HK" or "zh-hans") falls back to Locale.US.
     */
    fun localeConverter(locale: String) : Locale {
        return when(locale){
            "zh-Hans" -> Locale.SIMPLIFIED_CHINESE
            "zh-Hant" -> Locale.TRADITIONAL_CHINESE
            else -> Locale.US
        }
    }

    @ReactMethod
    fun addCreditCard(referenceNumber: String, currency: String, cost: Int, locale: String, token: String, enableAutoPayment: Boolean, cb: Callback) {
        // runBlocking returns only after its launched child completes, so the bridge thread stays
        // blocked until emit returns.
        runBlocking(Dispatchers.IO) {

            launch {

                // Both booleans are true, marking this as an add-card request that saves the card;
                // the optional parking fields stay null.
                MainActivity.adyenFlow.emit(
                    RNPaymentParam(
                        referenceNumber,
                        currency,
                        cost,
                        localeConverter(locale),
                        token,
                        true,
                        true,
                        enableAutoPayment,
                        cb
                    )
                )

            }
        }
    }

    @ReactMethod
    fun payment(referenceNumber: String, currency: String, cost: Int, locale: String, token: String, enableAutoPayment: Boolean, transactionNo: String, siteId: String, driveInDate: String, licensePlate: String, octopusCard: String, licensePlateId: Int, freeParkingHour: Int, cb: Callback) {
        runBlocking(Dispatchers.IO) {

            launch {

                // isAddCreditCard and saveCard are false here, so the card is charged but not
                // saved.
                MainActivity.adyenFlow.emit(
                    RNPaymentParam(
                        referenceNumber,
                        currency,
                        cost,
                        localeConverter(locale),
                        token,
                        false,
                        false,
                       enableAutoPayment,
                        cb,
                        transactionNo,
                        siteId,
                        driveInDate,
                        licensePlate,
                        octopusCard,
                        licensePlateId,
                        freeParkingHour
                    )
                )

            }
        }
    }

    /**
     * JS looks the module up under this string, for example NativeModules.AdyenModule.
     */
    override fun getName(): String {
        return "AdyenModule"
    }

    /**
     * Parking fields default to null, so the collector must treat them as absent for add-card
     * requests.
     */
    data class RNPaymentParam(
        val referenceNumber: String,
        val currency: String,
        val cost: Int,
        val locale: Locale,
        val token: String,
        val isAddCreditCard: Boolean,
        val saveCard: Boolean,
        val enableAutoPayment: Boolean,
        val cb: Callback,
        val transactionNo: String? = null,
        val siteId: String? = null,
        val driveInDate: String? = null,
        val licensePlate: String? = null,
        val octopusCard: String? = null,
        val licensePlateId: Int? = null,
        val freeParkingHour: Int? = null
    )

}
