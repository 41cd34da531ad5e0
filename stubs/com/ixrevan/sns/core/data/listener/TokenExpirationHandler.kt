// Stand-in for the KYC SDK (com.ixrevan.sns), which no registry serves: only the members the app
// calls. The SDK asks this handler for a fresh access token when the one it was built with has
// expired; it calls it off the main thread.
package com.ixrevan.sns.core.data.listener

interface TokenExpirationHandler {
    /** A new access token, or null when none could be had. */
    fun onTokenExpired(): String?
}
