// Stub server: binding the signed-in user's account to an external sign-in provider's account (OAuthApi
// bind/unbind). The provider's ID token is checked as its stand-in signs it (ProviderTokens); the binding
// shows in the settings' binded_auth.
package stubs.server

object OAuthBindRoutes {

    fun register(routes: Routes, state: StubState) {

        // OauthRequest {provider, token}: binds the provider's account the token was issued for
        routes.post("v2/external-auth/oauth/bind", needsToken = true) { call ->
            val provider = call.string("provider").orEmpty()
            val external = ProviderTokens.verify(provider, call.string("token").orEmpty())
            when {
                external == null -> Replies.error(422, "The sign-in token is invalid.", mapOf("token" to "The sign-in token is invalid."))
                state.accounts.values.any { it != call.account && it.boundAuth[provider] == external } ->
                    Replies.error(422, "This account is already bound to another user.", mapOf("token" to "This account is already bound to another user."))
                else -> {
                    call.account.boundAuth[provider] = external
                    Replies.ok()
                }
            }
        }

        // OauthRequest {provider}: removes the binding of that provider
        routes.post("v2/external-auth/oauth/unbind", needsToken = true) { call ->
            val provider = call.string("provider").orEmpty()
            if (call.account.boundAuth.remove(provider) == null) {
                Replies.error(422, "No account of this provider is bound.", mapOf("provider" to "No account of this provider is bound."))
            } else {
                Replies.ok()
            }
        }
    }
}
