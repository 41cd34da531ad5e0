package unnamed

// Animates towards the latest target, reading the state's last velocity when invoked.
fun anchoredDraggableAnimateTo(
    state: dd<Any>
): suspend ic.(Et0, Any?) -> Unit = { anchors, targetValue ->
    androidx.compose.foundation.gestures.a.a(state, state.k.f(), this, anchors, targetValue)
}
