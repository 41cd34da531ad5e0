package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.StateFlow

/**
 * getDialogState() may return null, and the selected index flow carries nullable values.
 */
interface ScreenStateProvider {
	fun getDialogState(): SnackbarHostState?

	fun getSelectedIndex(): StateFlow<Int?>

	fun setLoading(loading: Boolean)
}
