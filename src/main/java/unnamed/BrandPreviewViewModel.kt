/*
 * Holds the brand preview screen state in a MutableStateFlow and updates it from two actions. Each
 * action uses a compare-and-set retry loop that copies the current state and changes only the
 * fields that action owns.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BrandPreviewViewModel : BaseEffectViewModel<BrandPreviewState, BrandPreviewAction, Any>() {
    val stateFlow = MutableStateFlow(BrandPreviewState())
    val uiState = stateFlow.asStateFlow()

    /**
     * A null preview in PreviewLoaded leaves the state unchanged, while TabSelected picks an entry
     * of ManageBottomSheetApps by position.
     */
    fun handleAction(action: BrandPreviewAction) {
        when (action) {
            is BrandPreviewAction.PreviewLoaded -> {
                action.preview?.let { screen ->
                    do {
                        // If another writer changes the value between this read and compareAndSet,
                        // the set fails and the loop reads again, so no concurrent update is lost.
                        val current = stateFlow.value
                    } while (
                        !stateFlow.compareAndSet(
                            current,
                            current.copy(
                                merchantPrimaryColorHex = screen.primaryColorHex,
                                merchantSecondaryColorHex = screen.secondaryColorHex,
                                merchantLogoUrl = screen.logoUrl,
                                faviconUrl = screen.faviconUrl
                            )
                        )
                    )
                }
            }

            is BrandPreviewAction.TabSelected -> {
                // An index outside 0 until entries.size throws instead of selecting a tab.
                ManageBottomSheetApps.entries[
                    action.index
                ].let { tab ->
                    do {
                        val current = stateFlow.value
                    } while (
                        !stateFlow.compareAndSet(
                            current,
                            current.copy(
                                selectedTab = tab
                            )
                        )
                    )
                }
            }
        }
    }
}
