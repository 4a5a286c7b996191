/*
 * Hosts the React Native component "main" and, while alive, turns requests from two static shared
 * flows into native UI. Option popups become an AlertDialog whose tapped index goes back through
 * onSelect. Payment requests become a Drop-in session: a Retrofit client carries the request's
 * bearer token, looks up the merchant account for the currency and fetches the payment methods,
 * then Drop-in runs with a PaymentDropInService. The outcome is mapped to one AdyenResult string
 * for the request's callback. Collection runs from onCreate to onDestroy.
 */
package com.pelmevan.sinorewards

import android.app.AlertDialog
import android.os.Bundle
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInResult
import com.facebook.react.ReactActivity
import com.google.gson.Gson
import com.pelmevan.sinorewards.api.DropInAPI
import com.pelmevan.sinorewards.api.request.PaymentMethodsReq
import com.pelmevan.sinorewards.api.request.PaymentMethodsReqAmount
import com.pelmevan.sinorewards.config.DevPhaseFlag
import com.pelmevan.sinorewards.rn_module.AdyenModule
import com.pelmevan.sinorewards.rn_module.NativeWidgetModule
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainActivity : ReactActivity() {

    /**
     * Lives from onCreate to onDestroy; the flows are collected only while it does.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun getMainComponentName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flow gets its own coroutine because collect only returns on cancellation, so a
        // second collect in the same coroutine would never start.
        scope.launch {
            popOptionsFlow.collect { showOptions(it) }
        }
        scope.launch {
            // Requests are handled one at a time: the next emit is not taken until startDropIn
            // returns, and that includes both backend lookups.
            adyenFlow.collect { startDropIn(it) }
        }
    }

    override fun onDestroy() {
        // Cancelling ends both collections, so the flows' subscriptionCount falls back to 0, as
        // AppStartTest checks.
        scope.cancel()
        super.onDestroy()
    }

    private fun showOptions(param: NativeWidgetModule.PopupOptionsParam) {
        // which is the zero-based item index, so tapping Central in North, Central, South calls
        // onSelect(1).
        AlertDialog.Builder(this)
            .setTitle(param.title)
            .setItems(param.options.toTypedArray()) { _, which -> param.onSelect.invoke(which) }
            .show()
    }

    /**
     * Gets the merchant account and payment methods for the request, then runs Drop-in; cb gets
     * exactly one result string.
     */
    private suspend fun startDropIn(param: AdyenModule.RNPaymentParam) {
        try {
            val api = dropInApi(param.token)
            // An unknown currency throws here and reaches the catch below, so cb gets Error_.
            val merchantAccount = api.mtelMerchantAccountList().data[param.currency]
                ?: throw IllegalStateException("no merchant account for ${param.currency}")
            val methods = api.mtelPaymentMethods(
                PaymentMethodsReq(
                    merchantAccount,
                    PaymentMethodsReqAmount(param.currency, param.cost),
                    shopperLocale = param.locale.toLanguageTag(),
                    isAddCreditCard = param.isAddCreditCard
                )
            ).data
            val shown = if (DevPhaseFlag.HideAlipay.active) {
                methods.copy(paymentMethods = methods.paymentMethods?.filter { it.type != "alipay" })
            } else methods
            val service = PaymentDropInService(api, param, merchantAccount, "$packageName://payment")
            // Drop-in takes the methods as a JSONObject, so the Gson form of the filtered data is
            // parsed again; the lambda maps the DropInResult for cb.
            DropIn.startPayment(this, JSONObject(Gson().toJson(shown)), service) { param.cb.invoke(resultOf(it)) }
        } catch (e: Exception) {
            // Failures before Drop-in starts map the same way as the service's: a 401 answer gives
            // UnauthError, and anything else gives Error_.
            param.cb.invoke(PaymentDropInService.failureOf(e).adyenResultString)
        }
    }

    /**
     * A Finished result that AdyenResultInfo can't match gives Error_, and so does an Error whose
     * reason AdyenResult can't match; a null reason is looked up as an empty string.
     */
    private fun resultOf(result: DropInResult): String = when (result) {
        is DropInResult.Finished -> AdyenResultInfo.fromRaw(result.result)?.adyenResultString ?: AdyenResult.Error_.adyenResultString
        is DropInResult.CancelledByUser -> AdyenResult.Cancelled.adyenResultString
        is DropInResult.Error -> (AdyenResult.fromRaw(result.reason ?: "") ?: AdyenResult.Error_).adyenResultString
    }

    /**
     * The backend's API; every call carries the request's token.
     */
    private fun dropInApi(token: String): DropInAPI {
        // The interceptor rewrites every request with the token; an empty token still sends the
        // header.
        val client = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DropInAPI::class.java)
    }

    companion object {
        /**
         * Payment requests from AdyenModule; emit waits until the collector takes the request.
         */
        val adyenFlow = MutableSharedFlow<AdyenModule.RNPaymentParam>()

        /**
         * Option popups from NativeWidgetModule.
         */
        val popOptionsFlow = MutableSharedFlow<NativeWidgetModule.PopupOptionsParam>()
    }
}
