package co.ke.maawebhost.invest.data.api

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException
import java.io.IOException

/** A failed API call; the message is the server's, ready to show. */
class ApiException(message: String) : Exception(message)

/**
 * Runs one API call; an error status becomes an ApiException with the body's "message",
 * and a failed connection one with a network message.
 */
suspend fun <T> apiCall(call: suspend () -> T): T = try {
    call()
} catch (e: HttpException) {
    val body = e.response()?.errorBody()?.string().orEmpty()
    val message = runCatching { ApiClient.json.parseToJsonElement(body).jsonObject["message"]?.jsonPrimitive?.contentOrNull }.getOrNull()
    throw ApiException(message ?: "Request failed (${e.code()}).")
} catch (e: IOException) {
    throw ApiException("Network error. Check your connection.")
}
