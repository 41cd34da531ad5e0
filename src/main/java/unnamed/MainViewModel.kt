package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import com.belvirel.navigation.RootGraphs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile

class MainViewModel(
    stateHolder: ScopedStateHolder,
    private val screenStateProvider: ScreenStateProvider,
    context: Context,
    private val visibilityTracker: VisibilityTracker,
    val settingsRepository: SettingsRepository,
    private val preferences: UserPreferencesStore,
    val navigator: AuthGraphNavigator,
) : BaseViewModel(stateHolder), ScreenStateProvider by screenStateProvider {
    private var first: Boolean = true

    /**
     * Starts true; MainActivity sets it to false in onSaveInstanceState. The view model outlives
     * the activity, so the next onCreate can tell whether the state was saved.
     */
    var isStateUnsaved: Boolean = true

    val uiState = LocaleFlowCollector(preferences.config)

    /** The bottom bar's selected tab; null until a tab is chosen. */
    private val selectedTab = MutableStateFlow<BottomTab?>(null)

    fun tabFlow(): Flow<BottomTab?> = selectedTab.asStateFlow()

    fun onTabChanged(tab: BottomTab) {
        selectedTab.value = tab
    }

    /** A tap on the tab already shown: each tab graph pops back to its start screen (createGraphSuspend). */
    fun onTab() {
        GraphNavigator.eventFlow.tryEmit(Unit)
    }

    /** An event of the main screen's ScanStateMachine: a refused KYC opens the KYC stopper. */
    fun onEvent(event: ScanEvent) {
        when (event) {
            ScanEvent.KycNotApproved -> navigator.setStartDest(RootGraphs.KycStopperGraph)
        }
    }

    init {
        // Only the leading Appeared values are dropped. After the first Disappeared, every later
        // Appeared shows the restored snackbar. collectLatest cancels handling of a state when the
        // next one arrives, so a still-suspended showSnackbar call is abandoned.
        launchBlock {
            // The initial "appeared" states are skipped so that no snackbar is shown on start
            visibilityTracker.observe()
                .dropWhile { it == VisibilityTracker.State.Appeared }
                .collectLatest {
                    when (it) {
                        VisibilityTracker.State.Appeared -> {
                            // Dismissing first removes the indefinite network-error snackbar
                            // before the restored message is shown.
                            screenStateProvider.getDialogState()?.currentSnackbarData?.dismiss()
                            // Loading is cleared once visibility is back.
                            setLoading(false)

                            val restoredText = UiText.resource(R.string.ui_errors_connection_restored).resolve(context)
                            // A short success message that dismisses itself.
                            val restoredVisuals = CustomSnackbarVisuals(
                                AlertVariant.SUCCESS,
                                null,
                                SnackbarDuration.Short,
                                restoredText,
                                false,
                                null,
                                false,
                                PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                            )
                            screenStateProvider.getDialogState()?.showSnackbar(restoredVisuals)
                        }
                        VisibilityTracker.State.Disappeared -> {
                            // Loading stays on while disappeared, until the next Appeared clears
                            // it.
                            setLoading(true)

                            val networkErrorText = UiText.resource(R.string.ui_errors_network_error).resolve(context)
                            // Indefinite, so it stays until the Appeared branch dismisses it.
                            val networkErrorVisuals = CustomSnackbarVisuals(
                                AlertVariant.INFORMATION,
                                null,
                                SnackbarDuration.Indefinite,
                                networkErrorText,
                                false,
                                null,
                                false,
                                PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                            )
                            screenStateProvider.getDialogState()?.showSnackbar(networkErrorVisuals)
                        }
                    }
                }
        }
    }
}
