/*
 * Combines saved state for many handles into one Bundle and restores it from a registry.
 * performRestore merges the bundle kept from earlier restores with the state taken from the
 * registry under a fixed key, then creates the handles view model. saveState writes that kept
 * bundle plus each handle's non-empty state, then clears the restored flag so the next restore
 * runs again.
 */
package unnamed

import android.os.Bundle

internal class SavedStateProvider(
    private val savedStateRegistry: SavedStateRegistry,
    stateOwner: StateOwner,
) : SavedStateRegistry.SavedStateProvider {
    private val handlesViewModel by lazy { stateOwner.savedStateHandlesViewModel() }

    private var restored = false
    private var restoredState: Bundle? = null

    override fun saveState(): Bundle {
        val bundle = BundleFactory.create()
        restoredState?.let {
            bundle.putAll(it)
        }
        handlesViewModel.handles.forEach { (key, value) ->
            val savedState = value.impl.savedStateProvider.saveState()
            // Empty bundles are skipped. A handle's bundle replaces a restored entry under the
            // same key because putBundle runs after putAll.
            if (savedState.isEmpty != true) {
                bundle.putBundle(key, savedState)
            }
        }
        restored = false
        return bundle
    }

    fun performRestore() {
        // Calls after the first do nothing until saveState clears the flag.
        if (restored) return
        val legacyState = savedStateRegistry
            .consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider")

        val mergedState = BundleFactory.create()
        restoredState?.let {
            mergedState.putAll(it)
        }
        if (legacyState != null) mergedState.putAll(legacyState)
        restoredState = mergedState
        restored = true
        // Creates the handles view model right after restoring
        handlesViewModel
    }
}
