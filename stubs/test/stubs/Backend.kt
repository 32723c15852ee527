// Stand-in for the MaaInvest API server, which can't be had here: the JDK's HttpServer on localhost
// serving the calls that ApiService declares for one member, whose wallet, products and groups live
// in memory. Answers are computed from that state; a refusal is a 4xx with {"success":false,"message"}.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Backend : HttpHandler {
    private class Refusal(val status: Int, message: String) : Exception(message)
    private class Product(val id: Int, val name: String, val min: Double, val locked: Boolean)
    /** role is null while the member is not in the group. */
    private class Group(val id: Int, val name: String, val code: String, var members: Int, var saved: Double, var role: String?)

    private var balance = 20000.0
    /** Newest first. */
    private val transactions = ArrayDeque<JsonObject>()
    private val products = listOf(
        Product(1, "Money Market Fund", 1000.0, false),
        Product(2, "Fixed Income Note", 5000.0, false),
        Product(3, "Real Estate Fund", 50000.0, true),
    )
    private val groups = listOf(
        Group(7, "Umoja Savers", "UMOJA7", 12, 48500.0, "admin"),
        Group(8, "Jenga Chama", "JENGA8", 5, 12000.0, null),
    )

    init { record("deposit", "Wallet top-up", balance) }

    @Synchronized
    override fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            200 to answer(exchange)
        } catch (e: Refusal) {
            e.status to buildJsonObject { put("success", false); put("message", e.message) }
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): JsonObject {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/api/")
        val body = if (method == "POST") Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject else JsonObject(emptyMap())
        fun field(name: String) = body[name]?.jsonPrimitive?.content ?: ""
        return when ("$method $path") {
            "GET dashboard" -> ok { put("wallet", buildJsonObject { put("balance", "%.2f".format(Locale.US, balance)); put("currency", "KES") }) }
            "GET wallet/transactions" -> {
                val page = exchange.requestURI.query.orEmpty().substringAfter("page=", "1").toIntOrNull() ?: 1
                ok { put("transactions", buildJsonArray { transactions.drop((page - 1) * 20).take(20).forEach { add(it) } }) }
            }
            "GET products" -> ok { put("products", buildJsonArray { products.forEach { add(json(it)) } }) }
            "POST investments" -> invest(field("product_id").toIntOrNull(), amount(field("amount")))
            "GET groups" -> ok { put("groups", buildJsonArray { groups.filter { it.role != null }.forEach { add(json(it)) } }) }
            "POST groups/join" -> {
                val group = groups.find { it.code.equals(field("invite_code"), true) } ?: throw Refusal(404, "No group has that invite code.")
                if (group.role == null) { group.role = "member"; group.members++ }
                ok { put("group", json(group)) }
            }
            "POST groups/contribute" -> {
                val group = myGroup(field("group_id").toIntOrNull())
                val amount = amount(field("amount"))
                spend(amount, "contribution", "Contribution to ${group.name}")
                group.saved += amount
                ok { put("wallet_balance", balance) }
            }
            else -> if (method == "GET" && path.startsWith("groups/")) ok { put("group", json(myGroup(path.removePrefix("groups/").toIntOrNull()))) }
                    else throw Refusal(404, "Not found.")
        }
    }

    private fun invest(productId: Int?, amount: Double): JsonObject {
        val product = products.find { it.id == productId } ?: throw Refusal(404, "Product not found.")
        if (product.locked) throw Refusal(403, "${product.name} is locked on your plan.")
        if (amount < product.min) throw Refusal(422, "The minimum for ${product.name} is KES %,.2f.".format(Locale.US, product.min))
        spend(amount, "investment", "Investment in ${product.name}")
        return ok { }
    }

    private fun amount(text: String): Double =
        text.toDoubleOrNull()?.takeIf { it > 0 } ?: throw Refusal(422, "Enter an amount above zero.")

    /** Takes [amount] from the wallet and records it, unless the balance is short. */
    private fun spend(amount: Double, type: String, description: String) {
        if (amount > balance) throw Refusal(422, "Insufficient wallet balance: you have KES %,.2f.".format(Locale.US, balance))
        balance -= amount
        record(type, description, amount)
    }

    private fun record(type: String, description: String, amount: Double) = transactions.addFirst(buildJsonObject {
        put("type", type); put("description", description); put("amount", amount)
        put("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
    })

    private fun myGroup(id: Int?) = groups.find { it.id == id && it.role != null } ?: throw Refusal(404, "Group not found.")

    private fun ok(fields: JsonObjectBuilder.() -> Unit) = buildJsonObject { put("success", true); fields() }

    private fun json(p: Product) = buildJsonObject {
        put("id", p.id); put("name", p.name); put("min_investment", "%.2f".format(Locale.US, p.min)); put("locked", p.locked)
    }

    private fun json(g: Group) = buildJsonObject {
        put("id", g.id); put("name", g.name); put("member_count", g.members); put("my_role", g.role); put("saved_amount", g.saved)
    }
}

/** Serves [handler] under /api/ on localhost at [port]; 0 takes a free port. */
fun serve(port: Int, handler: HttpHandler): HttpServer =
    HttpServer.create(InetSocketAddress("localhost", port), 0).apply { createContext("/api/", handler); start() }

/** Runs the stand-in alone, on the port that the system property maa.backend.port gives (8080). */
fun main() {
    val server = serve(System.getProperty("maa.backend.port", "8080").toInt(), Backend())
    println("Backend stand-in at http://localhost:${server.address.port}/api/")
}
