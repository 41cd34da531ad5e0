package unnamed

/** Told when a screen is to refresh. */
interface RefreshCallback {
    fun onRefresh()
}
