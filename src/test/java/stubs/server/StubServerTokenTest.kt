// Tests of the stub server: a request with a bad bearer token is refused with 401, and the same
// request with the token the server issued after sign-up and code confirmation is answered; an error
// answer reads as the app's error type through ApiResult.parseError.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import retrofit2.Response as RetrofitResponse
import unnamed.ApiResult
import unnamed.JsonDefaults
import unnamed.ResendCodeError
import org.junit.Test

class StubServerTokenTest {
    private val server = StubServer().start()
    private val client = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun post(path: String, body: String, token: String? = null): Response {
        val request = Request.Builder()
            .url(server.baseUrl + path)
            .post(body.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("authorization", "Bearer $token")
        return client.newCall(request.build()).execute()
    }

    private fun result(response: Response) = Json.parseToJsonElement(response.body!!.string()).jsonObject["result"]!!.jsonObject

    @Test
    fun refusesBadTokenAndAnswersIssuedOne() {
        val signUp = post("v2/registration/email", """{"login":"ann@mail.test","password":"secret-pass","recaptcha_token":"r"}""")
        val payload = result(signUp)["forms"]!!.jsonObject["payload"]!!.jsonPrimitive.content
        val code = server.lastCodeFor("ann@mail.test")
        val tokens = result(post("v1/registration/check-code", """{"code":"$code","payload":"$payload"}"""))
        val token = tokens["token"]!!.jsonPrimitive.content

        val deviceKey = """{"device_key":"fcm-1"}"""
        assertEquals(401, post("v1/user/refresh-device-key", deviceKey, "not-$token").use { it.code })
        val answered = post("v1/user/refresh-device-key", deviceKey, token)
        assertEquals(200, answered.code)
        assertEquals("fcm-1", result(answered)["device_key"]!!.jsonPrimitive.content)
    }

    @Test
    fun errorAnswerReadsAsTheAppsErrorType() {
        val answer = post("v1/confirmation/re-send?payload=unknown", "{}")
        assertEquals(422, answer.code)
        val error = ApiResult.parseError(RetrofitResponse.error<Any>(answer.code, answer.body!!), JsonDefaults.json, ResendCodeError::class)!!
        assertEquals(true, error.expired)
        assertEquals(0, error.state)
        // a body that is no JSON reads as no error
        val notJson = RetrofitResponse.error<Any>(500, "oops".toResponseBody())
        assertNull(ApiResult.parseError(notJson, JsonDefaults.json, ResendCodeError::class))
    }
}
