// Stub server: identity verification (KYC). The app's server issues the KYC SDK's access token
// (`v1/user/kyc/access-token`); the same stub also plays the KYC vendor's verification service that
// the SDK stand-in sends the applicant to (`sns/applicant/submit`, the token in X-Access-Token).
// The review's answer (StubState.kycReviewAnswer) becomes the account's kyc_status in the settings.
// Calls that need a verified identity (withdrawals) are refused with `unverified`.
package stubs.server

import kotlinx.serialization.json.buildJsonObject
import okhttp3.mockwebserver.MockResponse
import kotlinx.serialization.json.put

object KycRoutes {

    fun register(routes: Routes, state: StubState) {

        // -> {token} (KycAccessTokenModel reads the token at the top of the body)
        routes.post("v1/user/kyc/access-token", needsToken = true) { call ->
            if (call.account.kycStatus == "approved") {
                Replies.error(422, "The identity is already verified.")
            } else {
                val token = "sns-" + state.newToken()
                state.kycTokens[token] = call.account to System.currentTimeMillis() + state.kycTokenTtlMillis
                Replies.reply(200, buildJsonObject { put("token", token) })
            }
        }

        // The vendor's side: X-Access-Token -> {state, result: {review_answer}}; 401 for an unknown or expired token
        routes.post("sns/applicant/submit", needsToken = false) { call ->
            val (account, expiresAt) = state.kycTokens[call.request.getHeader("X-Access-Token").orEmpty()]
                ?: return@post Replies.error(401, "Unknown access token.")
            if (expiresAt <= System.currentTimeMillis()) {
                Replies.error(401, "The access token expired.")
            } else {
                account.kycStatus = when (state.kycReviewAnswer) {
                    "approved" -> "approved"
                    else -> "rejected"
                }
                Replies.ok(buildJsonObject { put("review_answer", state.kycReviewAnswer) })
            }
        }
    }

    /** 403 with the account's KYC status (what the app's ErrorInterceptor reads) until it is approved, else null. */
    fun unverified(account: Account): MockResponse? =
        if (account.kycStatus == "approved") null
        else Replies.reply(403, buildJsonObject {
            put("state", 0)
            put("message", "Pass KYC verification to use this feature.")
            put("status", account.kycStatus)
        })
}
