package unnamed

/**
 * getDialogState() may return null, and the selected index flow carries nullable values.
 */
interface ScreenStateProvider {
	fun getDialogState(): DialogState?

	fun getSelectedIndex(): UiStateFlow<Int?>

	fun setLoading(loading: Boolean)
}
