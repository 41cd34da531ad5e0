// Stub server: one incoming request as a handler sees it (body, query, path parameters, the
// caller's session), and the reply shapes: the success envelope {"state":1,"result":...} and the
// error body {"state":0,"message":...,"errors":{field:[...]}} that the app's error DTOs read (a code
// check's: {"errors":{entry type:{"code":message}}}).
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class Call(
    val request: RecordedRequest,
    val params: Map<String, String>,
    val session: Session?,
    val bodyText: String,
) {
    /** The body as a JSON object; [BadRequest] when it is not one. */
    val json: JsonObject by lazy {
        val element = runCatching { Replies.json.parseToJsonElement(bodyText) }.getOrNull()
        element as? JsonObject ?: throw BadRequest("The request body must be a JSON object.")
    }

    fun string(name: String): String? = (json[name] as? JsonPrimitive)?.contentOrNull

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    /** A field of a form-encoded body (`@FormUrlEncoded`), or null. */
    fun field(name: String): String? = bodyText.split('&').firstNotNullOfOrNull { pair ->
        val parts = pair.split('=', limit = 2)
        if (java.net.URLDecoder.decode(parts[0], "UTF-8") == name) java.net.URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8") else null
    }

    /** The session of a route that needs a token (the dispatcher has checked it). */
    val account: Account get() = session!!.account
}

class BadRequest(message: String) : RuntimeException(message)

object Replies {
    val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

    fun ok(result: JsonElement = JsonNull, message: String? = null, check: Int? = null): MockResponse =
        reply(200, buildJsonObject {
            put("state", 1)
            if (check != null) put("check", check)
            if (message != null) put("message", message)
            put("result", result)
        })

    /** The error body: message, state 0 and, when given, errors per field as lists of messages. */
    fun error(code: Int, message: String, errors: Map<String, String> = emptyMap()): MockResponse =
        reply(code, buildJsonObject {
            put("state", 0)
            put("message", message)
            if (errors.isNotEmpty()) {
                put("errors", JsonObject(errors.mapValues { JsonArray(listOf(JsonPrimitive(it.value))) }))
            }
        })

    /**
     * A code check's refusal as the app's CodeErrors read it: [message] under the refused entry's own
     * [type] (email, phone, google2fa, new_email …) as {code: message}, so it shows on that entry's
     * input; without a type, under `code` (which the app reads as the authenticator app's). Checks that the app
     * reads as the one entry's own (CodeErrorField: sign-up, the phone's connect) also take it as a top-level `code`.
     */
    fun codeError(type: String?, message: String, entry: Boolean = false): MockResponse =
        if (type.isNullOrEmpty() && !entry) error(422, message, mapOf("code" to message))
        else reply(422, buildJsonObject {
            put("state", 0)
            put("message", message)
            if (!type.isNullOrEmpty()) put("errors", buildJsonObject { put(type, buildJsonObject { put("code", message) }) })
            if (entry) put("code", message)
        })

    fun reply(code: Int, body: kotlinx.serialization.json.JsonElement): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

    /** A code sent over [type] (the channel) to [login], as the app reads it: ItemDto {type, name: the login masked, resendable, payload}. */
    fun sentCode(type: String, login: String, payload: String, resendable: Boolean = true): JsonObject = buildJsonObject {
        put("type", type)
        put("name", StubState.mask(login))
        put("resendable", resendable)
        put("payload", payload)
    }

    /** The answer that asks for the one code sent (see [sentCode]): the list of it, with check 1. */
    fun askCode(type: String, login: String, payload: String, resendable: Boolean = true): MockResponse =
        ok(buildJsonArray { add(sentCode(type, login, payload, resendable)) }, check = 1)
}
