/*
 * Stand-in for the app's REST server, which can't be had here: a small working server on the JDK's
 * HTTP server that answers every endpoint of APIHome, APIRecipe, APIExercise, APITag and APIVoucher
 * from stub-data.json beside it. Lists are filtered by the request's ids (`X_in`), ranges (`X_gt`,
 * `X_lt`) and text (`all_text_contains`), then paged by `_start` and `_limit`; using a voucher marks
 * it used. Started on its own with the port as argument:
 *   mvn -q compile exec:java -Dexec.mainClass=it.ralrotia.server.StubServer -Dexec.args=8765
 */
package it.ralrotia.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StubServer(port: Int) {

    /** The served content, as read from stub-data.json; each collection is keyed by its path. */
    val data: JsonObject = javaClass.getResourceAsStream("stub-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } }
            .groupBy({ it[0] }, { it.getOrElse(1) { "" } })
        val (status, body) = try {
            when {
                path[0] == "voucher" && path.size == 3 -> 200 to voucher(path[1], path[2])
                path.size == 1 && data[path[0]] is JsonArray -> 200 to wrap(list(data.getAsJsonArray(path[0]), query))
                path.size == 1 && data.has(path[0]) -> 200 to wrap(data[path[0]])
                path.size == 2 && data[path[0]] is JsonArray ->
                    data.getAsJsonArray(path[0]).firstOrNull { it.asJsonObject["id"].asString == path[1] }
                        ?.let { 200 to wrap(it) } ?: (404 to wrap(JsonNull.INSTANCE))
                else -> 404 to wrap(JsonNull.INSTANCE)
            }
        } catch (e: IllegalArgumentException) {
            400 to JsonObject().apply { addProperty("error", e.message) }
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun wrap(element: JsonElement) = JsonObject().apply { add("data", element) }

    private fun list(items: JsonArray, query: Map<String, List<String>>): JsonArray {
        val start = query["_start"]?.first()?.toInt() ?: 0
        val limit = query["_limit"]?.first()?.toInt() ?: Int.MAX_VALUE
        require(start >= 0 && limit >= 0) { "_start and _limit can't be negative" }
        return items.map { it.asJsonObject }
            .filter { item -> query.all { (key, values) -> matches(item, key, values) } }
            .drop(start).take(limit)
            .fold(JsonArray()) { array, item -> array.apply { add(item) } }
    }

    private fun matches(item: JsonObject, key: String, values: List<String>): Boolean {
        fun number(field: String) = item[field]?.takeIf { it.isJsonPrimitive }?.asDouble
        return when {
            key == "all_text_contains" -> values.all { value ->
                item.entrySet().any { (_, v) -> v.isJsonPrimitive && v.asString.contains(value, ignoreCase = true) }
            }
            key.endsWith("_in") -> (item[key.removeSuffix("_in")] as? JsonArray)
                ?.any { it.asJsonObject["id"].asString in values } ?: false
            key.endsWith("_gt") -> number(key.removeSuffix("_gt"))?.let { n -> values.all { n > it.toDouble() } } ?: false
            key.endsWith("_lt") -> number(key.removeSuffix("_lt"))?.let { n -> values.all { n < it.toDouble() } } ?: false
            else -> true
        }
    }

    private fun voucher(action: String, code: String): JsonObject {
        val voucher = data.getAsJsonArray("voucher").map { it.asJsonObject }.firstOrNull { it["code"].asString == code }
        val expired = voucher?.get("expire")?.asString
            ?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ITALIAN).parse(it)!!.before(Date()) } ?: false
        val used = voucher?.get("used")?.asBoolean ?: false
        val answer = JsonObject().apply {
            addProperty("error", voucher == null || (action == "use" && (expired || used)))
            addProperty("expired", expired)
            addProperty("used", used)
            addProperty("message", if (voucher == null) "Voucher not found" else "")
            voucher?.let {
                add("expire", it["expire"])
                add("destination", it["destination"])
            }
        }
        require(action == "verify" || action == "use") { "Unknown voucher action: $action" }
        if (action == "use" && !answer["error"].asBoolean) {
            voucher!!.addProperty("used", true)
            answer.addProperty("used", true)
        }
        return answer
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8765
            StubServer(port).start()
            println("Stub REST server on http://localhost:$port/")
        }
    }
}
