/*
 * Declares the Retrofit payment endpoints; each method is a suspend POST whose relative path is
 * resolved against the base URL of the Retrofit instance that creates it, with any @Body object
 * serialized by that instance's converter. The first three methods return their response types
 * directly, while the mtel-prefixed ones return them inside MTelResponseWrapper. With Retrofit's
 * suspend support, a non-success HTTP status throws HttpException instead of returning a value.
 */
package com.pelmevan.sinorewards.api

import com.pelmevan.sinorewards.api.request.MTelAddCreditCard
import com.pelmevan.sinorewards.api.request.MTelPayment
import com.pelmevan.sinorewards.api.request.PaymentDetailsReq
import com.pelmevan.sinorewards.api.request.PaymentMethodsReq
import com.pelmevan.sinorewards.api.request.PaymentReq
import com.pelmevan.sinorewards.api.response.MTelResponseWrapper
import com.pelmevan.sinorewards.api.response.MtelAddCardResponse
import com.pelmevan.sinorewards.api.response.MtelPaymentResponse
import com.pelmevan.sinorewards.api.response.MtelPaymentUrlResponse
import com.pelmevan.sinorewards.api.response.PaymentDetailsRes
import com.pelmevan.sinorewards.api.response.PaymentMethodsRes
import com.pelmevan.sinorewards.api.response.PaymentRes
import retrofit2.http.Body
import retrofit2.http.POST

interface DropInAPI {
    @POST("payments")
    suspend fun payments(@Body mobClientPayload: PaymentReq): PaymentRes

    @POST("payments/details")
    suspend fun paymentDetails(@Body mobClientPayload: PaymentDetailsReq): PaymentDetailsRes

    @POST("paymentMethods")
    suspend fun paymentMethods(@Body mobClientPayload: PaymentMethodsReq): PaymentMethodsRes

    /**
     * Sends the same request type as paymentMethods but expects the result nested in the wrapper.
     */
    @POST("getPaymentMethodList")
    suspend fun mtelPaymentMethods(@Body mobClientPayload: PaymentMethodsReq): MTelResponseWrapper<PaymentMethodsRes>

    @POST("addCreditCard")
    suspend fun mtelAddCreditCard(@Body mobClientPayload: MTelAddCreditCard): MTelResponseWrapper<MtelAddCardResponse>

    @POST("payment")
    suspend fun mtelPayment(@Body mobClientPayload: MTelPayment): MTelResponseWrapper<MtelPaymentResponse>

    /**
     * Takes no body and returns a string-to-string map inside the wrapper.
     */
    @POST("getMerchantAccountList")
    suspend fun mtelMerchantAccountList(): MTelResponseWrapper<Map<String, String>>

    /**
     * Uses the same MTelPayment body as mtelPayment but expects a different response type.
     */
    @POST("paymentUrl")
    suspend fun mtelPaymentUrl(@Body mobClientPayload: MTelPayment): MTelResponseWrapper<MtelPaymentUrlResponse>
}
