/*
 * Lets callers register and unregister listeners that receive a BooleanWrapper whenever
 * picture-in-picture mode changes.
 */
package unnamed

import androidx.core.util.Consumer

interface PictureInPictureModeListenerHost {
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<BooleanWrapper>)
    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<BooleanWrapper>)
}
