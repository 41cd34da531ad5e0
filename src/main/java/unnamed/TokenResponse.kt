package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of the v2/refresh-session answer: {"result": {"state": "..."}}. A missing state reads as
 * empty, which AuthInterceptor treats as a failed refresh.
 */
@Serializable
data class TokenResponse(val result: Result) {
    @Serializable
    data class Result(val state: String = "")
}
