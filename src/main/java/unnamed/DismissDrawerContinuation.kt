package unnamed

class DismissDrawerContinuation(
    private val onDismiss: () -> Unit,
) {
    /**
     * Any tap in the given gesture scope calls onDismiss.
     */
    suspend fun dismissDrawer(
        drawerInputScope: GestureScope,
    ) = drawerInputScope.detectTaps(onTap = { onDismiss() })
}
