package unnamed

import android.os.Bundle

/**
 * Passes the saved Bundle and key to ArgsBase unchanged.
 */
class SavedStateArgs(
    savedState: Bundle,
    argsKey: String,
) : ArgsBase(savedState, argsKey)
