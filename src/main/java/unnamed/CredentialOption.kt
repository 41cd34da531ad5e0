/*
 * Base for credential options that keeps the request and candidate-query bundles and the allowed
 * providers, and on construction writes the auto-select flag and type priority into both bundles.
 */
package unnamed

import android.content.ComponentName
import android.os.Bundle

abstract class CredentialOption(
    requestDataBundle: Bundle,
    candidateQueryDataBundle: Bundle,
    isAutoSelectAllowed: Boolean,
    allowedProviders: Set<ComponentName>,
    typePriority: Int,
) {
    /**
     * The caller's own Bundle is stored and written into, so the keys added in init also appear in
     * the bundle the caller holds.
     */
    val requestDataBundle = requestDataBundle

    val candidateQueryDataBundle = candidateQueryDataBundle

    val allowedProviders = allowedProviders

    /**
     * Neither value is kept as a property, so afterwards they can be read only from the bundles.
     */
    init {
        // Both bundles carry the auto-select flag and the type priority
        requestDataBundle.putBoolean(
            "androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED",
            isAutoSelectAllowed
        )
        candidateQueryDataBundle.putBoolean(
            "androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED",
            isAutoSelectAllowed
        )
        requestDataBundle.putInt(
            "androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE",
            typePriority
        )
        candidateQueryDataBundle.putInt(
            "androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE",
            typePriority
        )
    }
}
