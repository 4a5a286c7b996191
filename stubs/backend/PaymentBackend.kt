// Stand-in for the app's payment backend (the server behind DropInAPI): a small HTTP server on
// loopback serving only the paths the app calls, with answers computed from the requests and its
// own memory; it prints each path it serves. It is a billing service: a payment is unpaid (Refused) unless a test's own call sets
// paying. A request without a token gets 401.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every request passes through answer, which turns away a missing bearer token, reads a blank body
 * as an empty object and routes by path. Cards sent to addCreditCard stay in memory, matched on
 * first six digits, last four and expiry so a repeat returns the existing entry, and get ids from
 * 1 in the order added. They are listed as stored methods unless isAddCreditCard is set. A
 * typed-card payment gets a threeDS2 action whose paymentData and token are kept for a single
 * details call. That call answers Authorised only when the returned threeDSResult equals the token
 * and paying is set.
 */
class PaymentBackend(port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val merchantAccounts = listOf("HKD", "CNY", "USD").associateWith { "Merchant$it" }
    private val cards = CopyOnWriteArrayList<JSONObject>()
    private val challenges = ConcurrentHashMap<String, String>()

    /** Whether payments are paid; only a test's own call sets it. */
    @Volatile
    var paying = false

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val (status, body) = answer(it)
                println("backend: ${it.requestURI.path} -> $status")
                val bytes = body.toString().toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(status, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange): Pair<Int, JSONObject> {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        if (token.isNullOrEmpty()) return 401 to JSONObject().put("returnCode", 401).put("success", false).put("msg", "Unauthorized")
        val text = exchange.requestBody.readBytes().decodeToString()
        val request = if (text.isBlank()) JSONObject() else JSONObject(text)
        return when (exchange.requestURI.path) {
            "/getMerchantAccountList" -> 200 to wrap(true, JSONObject(merchantAccounts))
            "/getPaymentMethodList" -> 200 to paymentMethods(request)
            "/addCreditCard" -> 200 to addCard(request)
            "/payment" -> 200 to payment(request)
            "/payments/details" -> details(request)
            else -> 404 to JSONObject().put("msg", "no such path")
        }
    }

    private fun wrap(success: Boolean, data: Any?, msg: String = if (success) "OK" else "Failed") = JSONObject()
        .put("returnCode", if (success) 0 else 1)
        .put("success", success)
        .put("msg", msg)
        .put("data", data ?: JSONObject.NULL)

    private fun paymentMethods(request: JSONObject): JSONObject {
        if (request.optString("merchantAccount") !in merchantAccounts.values) return wrap(false, null, "unknown merchant account")
        val methods = JSONArray()
            .put(JSONObject().put("type", "alipay").put("name", "Alipay"))
            .put(JSONObject().put("type", "scheme").put("name", "Cards").put("brands", JSONArray(listOf("visa", "mc", "amex"))))
        val stored = JSONArray()
        if (!request.optBoolean("isAddCreditCard")) cards.forEach { card ->
            stored.put(
                JSONObject().put("id", card.getInt("creditCardId").toString()).put("type", "scheme")
                    .put("brand", card.getString("typeOfCard")).put("lastFour", card.getString("lastFourNumber"))
                    .put("expiryMonth", card.getString("expiryDate").substringBefore("/"))
                    .put("expiryYear", card.getString("expiryDate").substringAfter("/"))
            )
        }
        return wrap(true, JSONObject().put("paymentMethods", methods).put("storedPaymentMethods", stored))
    }

    /** The card in a request's paymentMethod, or null when it holds no valid typed card. */
    private fun typedCard(request: JSONObject): JSONObject? {
        val method = request.optJSONObject("encryptedCardData")?.optJSONObject("paymentMethod") ?: return null
        val number = method.optString("encryptedCardNumber")
        val month = method.optString("encryptedExpiryMonth")
        val year = method.optString("encryptedExpiryYear")
        if (method.optString("type") != "scheme" || !number.matches(Regex("\\d{12,19}")) || month.isEmpty() || year.isEmpty() ||
            method.optString("encryptedSecurityCode").isEmpty()
        ) return null
        val brand = when (number[0]) {
            '4' -> "visa"
            '5' -> "mc"
            '3' -> "amex"
            else -> "card"
        }
        return JSONObject().put("typeOfCard", brand).put("firstSixNumber", number.take(6))
            .put("lastFourNumber", number.takeLast(4)).put("expiryDate", "$month/$year")
            .put("displayCardNumber", "**** **** **** ${number.takeLast(4)}")
    }

    private fun addCard(request: JSONObject): JSONObject {
        val card = typedCard(request) ?: return wrap(false, null, "invalid card")
        val known = cards.firstOrNull { it.getString("firstSixNumber") == card.getString("firstSixNumber") &&
            it.getString("lastFourNumber") == card.getString("lastFourNumber") && it.getString("expiryDate") == card.getString("expiryDate") }
        return wrap(true, JSONObject().put("creditCard", known ?: card.put("creditCardId", cards.size + 1).also { cards.add(it) }))
    }

    /**
     * A stored card is charged at once; a typed card first gets a 3-D Secure challenge, and the
     * payment has not succeeded until its details come back.
     */
    private fun payment(request: JSONObject): JSONObject {
        val storedId = request.optJSONObject("encryptedCardData")?.optJSONObject("paymentMethod")?.optString("storedPaymentMethodId")
        if (!storedId.isNullOrEmpty()) {
            val card = cards.firstOrNull { it.getInt("creditCardId").toString() == storedId } ?: return wrap(false, null, "unknown card")
            return wrap(paying, JSONObject().put("creditCard", card))
        }
        typedCard(request) ?: return wrap(false, null, "invalid card")
        val paymentData = UUID.randomUUID().toString()
        val challengeToken = UUID.randomUUID().toString()
        challenges[paymentData] = challengeToken
        val action = JSONObject().put("type", "threeDS2").put("subtype", "challenge").put("paymentMethodType", "scheme")
            .put("paymentData", paymentData).put("token", challengeToken)
        return wrap(false, JSONObject().put("action", action), "authentication required")
    }

    private fun details(request: JSONObject): Pair<Int, JSONObject> {
        val token = challenges.remove(request.optString("paymentData")) ?: return 422 to JSONObject().put("msg", "unknown paymentData")
        val passed = request.optJSONObject("details")?.optString("threeDSResult") == token
        return 200 to JSONObject().put("resultCode", if (passed && paying) "Authorised" else "Refused")
    }
}
