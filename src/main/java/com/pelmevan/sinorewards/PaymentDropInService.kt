/*
 * Carries Drop-in's service calls for one AdyenModule request to the backend. makePaymentsCall
 * completes Drop-in's component JSON with the request's amount, merchant account, reference,
 * return URL, locale and store flag. It then sends the result either as a card to add or as a
 * payment. An action in the reply goes back to Drop-in, and Drop-in's follow-up reaches
 * makeDetailsCall. Both calls run the suspend API through call, which turns any exception into an
 * Error.
 */
package com.pelmevan.sinorewards

import com.adyen.checkout.dropin.DropInService
import com.adyen.checkout.dropin.DropInServiceResult
import com.pelmevan.sinorewards.api.DropInAPI
import com.pelmevan.sinorewards.api.request.MTelAddCreditCard
import com.pelmevan.sinorewards.api.request.MTelPayment
import com.pelmevan.sinorewards.api.request.PaymentDetailsReq
import com.pelmevan.sinorewards.api.request.PaymentReq
import com.pelmevan.sinorewards.ext.toInstance
import com.pelmevan.sinorewards.rn_module.AdyenModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Sends what Drop-in collects for one request from AdyenModule to the backend: a card to add, or a
 * payment.
 */
class PaymentDropInService(
    private val api: DropInAPI,
    private val param: AdyenModule.RNPaymentParam,
    private val merchantAccount: String,
    private val returnUrl: String
) : DropInService() {

    override fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult = call {
        // put changes paymentComponentJson in place and replaces any key it already has; the
        // amount is param.cost as given, such as 2500 with HKD.
        val req = paymentComponentJson
            .put("amount", JSONObject().put("value", param.cost).put("currency", param.currency))
            .put("merchantAccount", merchantAccount)
            .put("reference", param.referenceNumber)
            .put("returnUrl", returnUrl)
            .put("shopperLocale", param.locale.toLanguageTag())
            .put("storePaymentMethod", param.saveCard)
            .toInstance<PaymentReq>()
        val (success, action) = if (param.isAddCreditCard) {
            api.mtelAddCreditCard(MTelAddCreditCard.fromPaymentReq(param.enableAutoPayment, req)).let { it.success to it.data?.action }
        } else {
            // This flag tells MTelPayment whether the shopper picked a stored card rather than
            // typing one.
            val storedCard = req.paymentMethod.containsKey("storedPaymentMethodId")
            // A null payment field throws at its !!, and call turns that into Error_.
            api.mtelPayment(
                MTelPayment.fromPaymentReq(
                    storedCard, req, param.siteId!!, param.transactionNo!!, param.driveInDate!!,
                    param.licensePlate!!, param.octopusCard!!, param.licensePlateId!!, param.freeParkingHour!!
                )
            ).let { it.success to it.data?.action }
        }
        when {
            // An action wins over the success flag. Only a missing action with success true counts
            // as Authorized, and false or null is Refused.
            action != null -> DropInServiceResult.Action(JSONObject(action))
            success == true -> DropInServiceResult.Finished(AdyenResultInfo.Authorized.adyenResultString)
            else -> DropInServiceResult.Finished(AdyenResultInfo.Refused.adyenResultString)
        }
    }

    override fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult = call {
        val res = api.paymentDetails(actionComponentJson.toInstance<PaymentDetailsReq>())
        // A reply without resultCode finishes with Error_.
        DropInServiceResult.Finished(res.resultCode ?: AdyenResult.Error_.adyenResultString)
    }

    /**
     * A failure goes back to Drop-in as an error whose reason is an AdyenResult string.
     */
    private fun call(block: suspend () -> DropInServiceResult): DropInServiceResult = try {
        // runBlocking keeps the override synchronous, since it must return a result.
        runBlocking { block() }
    } catch (e: Exception) {
        DropInServiceResult.Error(failureOf(e).adyenResultString)
    }

    companion object {
        /**
         * UnauthError when the backend answered 401, else Error_.
         */
        fun failureOf(e: Throwable) =
            if (e is HttpException && e.code() == 401) AdyenResult.UnauthError else AdyenResult.Error_
    }
}
