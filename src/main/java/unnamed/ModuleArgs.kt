package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle

/**
 * What one view model component is built for: the view model's saved state and its lifecycle.
 */
class ModuleArgs(
    @JvmField val savedStateHandle: SavedStateHandle?,
    @JvmField val viewModelLifecycle: ViewModelLifecycle?
)
