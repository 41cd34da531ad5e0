package unnamed

/** Navigation from the theme settings screen: back to where it was opened from. */
interface ThemeNavigator {
    fun navigateBack()
}
