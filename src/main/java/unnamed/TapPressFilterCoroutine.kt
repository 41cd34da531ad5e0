package unnamed

/**
 * Press and tap handling for a text field: every press is reported to [onTap] as a
 * press interaction, and taps are forwarded to the callback held in [tapState].
 */
class TapPressFilterCoroutine(
    private val context: g50,
    private val pressState: lE1<b52.b?>,
    private val onTap: KD1?,
    private val tapState: lE1<(IL1) -> Unit>
) {
    /**
     * Builds the press handler and a tap forwarder that looks up the current callback in tapState
     * on every tap.
     */
    suspend fun tapPress(scope: Z22) {
        val onPress = TapGestureCoroutine(context, pressState, onTap)
        val onTapLambda = TapStateLambda(tapState)
        val pressScope = a52(scope)
        U80.c(qQ2(scope, onPress, onTapLambda, pressScope, null))
    }

    class TapStateLambda(
        private val tapState: lE1<(IL1) -> Unit>
    ) : (IL1) -> Unit {
        override fun invoke(p1: IL1) {
            // Reads tapState.value per tap, so a replaced callback takes effect without rebuilding
            // the handler.
            tapState.value.invoke(p1)
        }
    }

    class TapHighlightCoroutine(
        private val pressState: lE1<b52.b?>,
        private val position: IL1,
        private val onTap: KD1?
    ) : suspend (T80) -> Unit {
        override suspend fun invoke(scope: T80) {
            // A press that is still pending is cancelled before the new one starts.
            pressState.value?.let {
                val cancel = b52.a(it)
                onTap?.b(cancel)
                pressState.value = null
            }
            val press = b52.b(position)
            onTap?.b(press)
            // Stored after being reported so the later release can end this same press.
            pressState.value = press
        }
    }

    class TapReleaseCoroutine(
        private val pressState: lE1<b52.b?>,
        private val isPressed: Boolean,
        private val onTap: KD1?
    ) : suspend (T80) -> Unit {
        override suspend fun invoke(scope: T80) {
            // With no pending press, nothing is reported.
            pressState.value?.let {
                val dragResult = if (isPressed) {
                    b52.c(it)
                } else {
                    b52.a(it)
                }
                onTap?.b(dragResult)
                // Cleared so the same press is never ended twice.
                pressState.value = null
            }
        }
    }

    class TapGestureCoroutine(
        private val context: g50,
        private val pressState: lE1<b52.b?>,
        private val onTap: KD1?
    ) : suspend (W42, IL1) -> Unit {
        override suspend fun invoke(scope: W42, position: IL1) {
            // The highlight step is handed to tE.m before waiting for the pointer, so the press
            // shows while held.
            tE.m(context, null, null, TapHighlightCoroutine(pressState, position, onTap), 3)
            // true when the pointer was released, false when the press was cancelled
            val isPressed = scope.X()
            tE.m(context, null, null, TapReleaseCoroutine(pressState, isPressed, onTap), 3)
        }
    }
}
