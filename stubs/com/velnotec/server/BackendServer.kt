/*
 * Stand-in for the app's backend and web app, which can't be had: a small HTTP server on this
 * machine (JDK com.sun.net.httpserver) that answers the calls MainActivity makes (httpJson posts,
 * apiQuery procedures under /api/query/<name>?input=<json>) from the small data set below, and
 * serves a minimal web page at the app's web_home_url. The Google ID token is read as an unsigned
 * JWT whose audience must be this server's client ID; no Google verification is done here.
 */
package com.velnotec.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

object BackendServer {
    const val GOOGLE_CLIENT_ID = "velnotec-local.apps.googleusercontent.com"

    private class User(val email: String, val name: String, val totp: Boolean, val userId: Int, val account: String, val passkeyIds: List<String>)

    private val users = listOf(
        User("ada@velnotec.test", "Ada Obi", false, 7, "0123456789", listOf("cGstYWRhLTAx")),
        User("tunde@velnotec.test", "Tunde Bakare", true, 9, "0987654321", emptyList()),
    )
    private val towns = mapOf(
        "Lagos" to mapOf(
            "Ikeja" to listOf("Allen", "Alausa", "Oregun", "GRA Ikeja", "Opebi", "Agidingbi", "Ogba"),
            "Lekki" to listOf(
                "Lekki Phase 1", "Lekki Phase 2", "Lekki Gardens", "Ikate", "Agungi", "Osapa London", "Chevron",
                "Lekki County Homes", "Lekki Scheme 2", "Jakande", "Lekki Palm City",
            ),
            "Surulere" to listOf("Aguda", "Ijesha", "Bode Thomas"),
            "Ikorodu" to emptyList(), "Ikoyi" to listOf("Dolphin Estate", "Parkview", "Banana Island"),
        ),
        "Oyo" to mapOf("Ibadan" to listOf("Bodija", "Dugbe", "Challenge", "Ring Road"), "Ogbomosho" to emptyList()),
        "FCT Abuja" to mapOf("Garki" to listOf("Area 1", "Area 11"), "Wuse" to listOf("Zone 4", "Zone 6"), "Maitama" to emptyList()),
    )
    private val places = listOf(
        Triple("Ikeja City Mall", 6.6142, 3.3581), Triple("Murtala Muhammed Airport", 6.5774, 3.3212),
        Triple("Lekki Conservation Centre", 6.4416, 3.5356), Triple("National Theatre", 6.4762, 3.3692),
        Triple("Bodija Market", 7.4352, 3.9133), Triple("Wuse Market", 9.0643, 7.4683),
    )
    private val banks = listOf(
        Triple("044", "Access Bank", "AB"), Triple("058", "GTBank", "GT"), Triple("011", "First Bank", "FB"),
        Triple("057", "Zenith Bank", "ZB"), Triple("033", "UBA", "UB"), Triple("232", "Sterling Bank", "SB"),
    )
    private val gifs = listOf(
        arrayOf("trending", "Happy dance", "gif"), arrayOf("trending", "Mic drop", "gif"),
        arrayOf("reactions", "Slow clap", "gif"), arrayOf("reactions", "Facepalm", "gif"),
        arrayOf("love", "Heart eyes", "sticker"), arrayOf("love", "Big hug", "gif"),
    )
    private val sellFields = listOf("description" to "Description", "price" to "Price (NGN)", "title" to "Title", "warranty" to "Warranty", "condition" to "Condition")
    private val tales = listOf(
        Triple("Morning ride across the Third Mainland Bridge", 3000L, listOf("Tunde Bakare")),
        Triple("Sunset at Lekki", 2000L, emptyList()),
    )

    private val sessions = HashMap<String, User>()
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** Starts the server on 127.0.0.1:[port]; returns false when the port is already taken. */
    @Synchronized
    fun start(port: Int = 8787): Boolean {
        if (server != null) return true
        val s = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        } catch (e: BindException) {
            return false
        }
        s.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { reply(ex, 500, JSONObject().put("error", it.toString())) }; ex.close() }
        s.start()
        server = s
        return true
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val session = ex.requestHeaders.getFirst("Cookie")?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("sid=") }?.let { sessions[it.removePrefix("sid=")] }
        when {
            path.startsWith("/api/query/") -> {
                val input = JSONObject(query["input"] ?: "{}")
                val (code, body) = query(path.removePrefix("/api/query/"), input, session)
                reply(ex, code, body)
            }
            path.startsWith("/api/") && ex.requestMethod == "POST" -> {
                val body = JSONObject(ex.requestBody.bufferedReader().readText().ifBlank { "{}" })
                when (path) {
                    "/api/auth/social/google/native" -> googleNative(ex, body)
                    "/api/auth/passkey/options" -> passkeyOptions(ex, body)
                    else -> reply(ex, 404, JSONObject().put("error", "No such call: $path"))
                }
            }
            path.startsWith("/api/") -> reply(ex, 404, JSONObject().put("error", "No such call: $path"))
            else -> page(ex, path, query)
        }
    }

    private fun query(name: String, input: JSONObject, session: User?): Pair<Int, JSONObject> {
        fun data(value: Any) = 200 to JSONObject().put("data", value)
        fun error(code: Int, text: String) = code to JSONObject().put("error", text)
        fun key(map: Map<String, *>, k: String) = map.keys.firstOrNull { it.equals(k.trim(), true) }
        return when (name) {
            "mapping.listTowns" -> data(JSONArray(key(towns, input.optString("state"))?.let { towns[it]!!.keys }.orEmpty()))
            "mapping.listAreas" -> {
                val state = key(towns, input.optString("state"))?.let { towns[it]!! }.orEmpty()
                data(JSONArray(key(state, input.optString("town"))?.let { state[it] }.orEmpty()))
            }
            "mapping.searchPlaces" -> data(JSONArray(places.filter { it.first.contains(input.optString("query").trim(), true) }
                .map { JSONObject().put("name", it.first).put("lat", it.second).put("lng", it.third) }))
            "auth.publicConfig" -> data(JSONObject().put("googleClientId", GOOGLE_CLIENT_ID))
            "auth.session" -> session?.let { data(JSONObject().put("name", it.name).put("email", it.email)) }
                ?: error(401, "You are not signed in.")
            "wallet.listBanks" -> data(JSONArray(banks.map { JSONObject().put("code", it.first).put("name", it.second).put("logo", it.third) }))
            "wallet.lookupRecipient" -> users.firstOrNull { it.account == input.optString("account").trim() }
                ?.let { data(JSONObject().put("userId", it.userId).put("name", it.name)) }
                ?: error(404, "No Velnotec wallet uses this account number.")
            "media.searchGifs" -> {
                val q = input.optString("query").trim()
                val category = input.optString("category")
                data(JSONArray(gifs.filter { if (q.isNotEmpty()) it[1].contains(q, true) else it[0] == category }.map {
                    JSONObject().put("title", it[1]).put("kind", it[2]).put("source", "velnotec")
                        .put("url", "/media/" + it[1].lowercase().replace(' ', '-') + ".gif")
                }))
            }
            "market.sellFields" -> data(JSONArray(sellFields.map { JSONObject().put("key", it.first).put("label", it.second) }))
            "tales.mine" -> session?.let { data(JSONArray(tales.map {
                JSONObject().put("text", it.first).put("durationMs", it.second).put("viewers", JSONArray(it.third))
            })) }
                ?: error(401, "You are not signed in.")
            else -> error(404, "No such query: $name")
        }
    }

    private fun googleNative(ex: HttpExchange, body: JSONObject) {
        // The token's payload is its middle base64url part; its audience must be our client ID.
        val payload = runCatching {
            JSONObject(String(Base64.getUrlDecoder().decode(body.optString("idToken").split(".")[1])))
        }.getOrNull()
        // Only the audience and a non-blank email are read here, while Google's check of an ID
        // token also covers its signature, issuer and expiry, so an expired or unsigned token with
        // this audience is accepted.
        if (payload == null || payload.optString("aud") != GOOGLE_CLIENT_ID || payload.optString("email").isBlank()) {
            return reply(ex, 401, JSONObject().put("error", "The Google sign-in token was not accepted."))
        }
        val user = users.firstOrNull { it.email.equals(payload.optString("email"), true) }
        when {
            user == null -> reply(ex, 200, JSONObject().put("needsRegistration", true)
                .put("email", payload.optString("email")).put("name", payload.optString("name")))
            user.totp -> reply(ex, 200, JSONObject().put("requiresTotp", true))
            else -> {
                val sid = UUID.randomUUID().toString()
                sessions[sid] = user
                ex.responseHeaders.add("Set-Cookie", "sid=$sid; Path=/; HttpOnly")
                reply(ex, 200, JSONObject().put("ok", true))
            }
        }
    }

    private fun passkeyOptions(ex: HttpExchange, body: JSONObject) {
        val user = users.firstOrNull { it.email.equals(body.optString("email").trim(), true) }
            ?: return reply(ex, 404, JSONObject().put("error", "No account uses this email."))
        val challenge = ByteArray(32).also(random::nextBytes)
        reply(ex, 200, JSONObject()
            .put("challenge", Base64.getUrlEncoder().withoutPadding().encodeToString(challenge))
            .put("rpId", ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(":"))
            .put("timeout", 60000).put("userVerification", "preferred")
            .put("allowCredentials", JSONArray(user.passkeyIds.map { JSONObject().put("type", "public-key").put("id", it) })))
    }

    /** The web app's stand-in: a home page, and a map page that marks the lat/lng it is given. */
    private fun page(ex: HttpExchange, path: String, query: Map<String, String>) {
        val html = if (path == "/map") {
            "<h1>Map</h1><p id=pin>Pin at ${query["lat"]?.toDoubleOrNull()}, ${query["lng"]?.toDoubleOrNull()}</p>"
        } else {
            "<h1>Velnotec</h1><p>Rides, wallet and tales.</p>"
        }
        val bytes = "<!doctype html><html><head><title>Velnotec</title></head><body>$html</body></html>".toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(if (path == "/" || path == "/map") 200 else 404, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun reply(ex: HttpExchange, code: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
