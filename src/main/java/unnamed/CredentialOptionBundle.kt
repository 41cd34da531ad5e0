package unnamed

import android.content.ComponentName
import android.os.Bundle

/**
 * A [CredentialOption] built from a request bundle and a display bundle.
 */
open class CredentialOptionBundle : CredentialOption {
    /**
     * Passes all five arguments to CredentialOption unchanged, with no checks here.
     */
    constructor(
        requestBundle: Bundle, displayBundle: Bundle,
        isSystemProviderRequired: Boolean,
        allowedProviders: Set<ComponentName>,
        typePriorityHint: Int
    ) : super(
        requestBundle, displayBundle, isSystemProviderRequired, allowedProviders,
        typePriorityHint
    )
}
