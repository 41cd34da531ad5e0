/*
 * Holds an access token, an optional authentication token, and the permission sets that were
 * granted and denied.
 */
package unnamed

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
