package unnamed

import androidx.compose.material3.SnackbarHostState

/**
 * getDialogState() may return null, and the selected index flow carries nullable values.
 */
interface ScreenStateProvider {
	fun getDialogState(): SnackbarHostState?

	fun getSelectedIndex(): UiStateFlow<Int?>

	fun setLoading(loading: Boolean)
}
