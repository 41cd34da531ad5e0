/*
 * SnapLayoutInfoProvider that forwards every member to delegate through Kotlin class delegation.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider

class SnapLayoutInfoProviderWrapper(val delegate: SnapLayoutInfoProvider) :
    SnapLayoutInfoProvider by delegate
