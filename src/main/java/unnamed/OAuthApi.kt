/*
 * Retrofit POST endpoints that take an OauthRequest body. Bind and unbind return an empty-body
 * Response, and login parses an OAuthResponse.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface OAuthApi {
    @POST("v2/external-auth/oauth/bind")
    suspend fun executeOAuthRequest(@Body oAuthRequest: OauthRequest): Response<Unit>

    @POST("v2/external-auth/oauth/unbind")
    suspend fun unbind(@Body oAuthRequest: OauthRequest): Response<Unit>

    @POST("v2/external-auth/oauth/login")
    suspend fun executeOAuthRequestParseBody(@Body oAuthRequest: OauthRequest): Response<OAuthResponse>
}
