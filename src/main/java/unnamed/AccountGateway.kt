/*
 * Gateway exposing preference and account state, plus suspend calls to set a flag, fetch the
 * profile, request a phone code and request a token.
 */
package unnamed

interface AccountGateway {
    val preferences: PreferenceState
    val accountState: AccountState

    suspend fun updateFlag(enabled: Boolean): Any
    suspend fun fetchProfile(): Any
    suspend fun requestCode(phone: String): Any
    suspend fun requestToken(value: String): Any
}
