/*
 * Animates the anchored state to Closed, passing the previous offset's current value as the
 * velocity.
 */
package unnamed

suspend fun AnchoredDrawerState.closeDrawerSuspend() {
    FlowUtils.animateTo(
        anchoredState = anchoredState,
        targetState = SheetValue.Closed,
        velocity = anchoredState.previousOffset.current(),
    )
}
