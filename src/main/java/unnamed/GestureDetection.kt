/*
 * Pointer-input helpers for selection gestures. `handleTap` classifies a down as a first, second
 * or third consecutive click and, if the observer accepts the start, follows that pointer until it
 * lifts. `handleLongPress` waits for a long press that stays within slop, then reports start, stop
 * or cancel to a `DragObserver`. `TapState` keeps the previous down and the click count between
 * calls, so the same `TapState` must be passed for every gesture for multi-click counting to work.
 * `awaitFirstDownCheck` returns an event in which every change is a down, which is the shape of
 * `downEvent` that both handlers read.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

suspend fun AwaitPointerEventScope.handleTap(
    observer: ClickSelectionObserver,
    tapState: TapState,
    downEvent: PointerEvent
) {
    val down = downEvent.changes[0]
    val detectedOptions = detectTapType(tapState, down)
    // The drag and the consumption of up changes run only when the observer accepts the start, and
    // `onDone` is likewise skipped when it refuses.
    if (observer.onStart(down.position, detectedOptions)) {
        val consumeSuccess = drag(
            down.id, InternalPointerEvent(
                1,
                observer,
                detectedOptions
            )
        )
        // Consuming the up changes after a completed drag keeps other detectors from also treating
        // the release as a tap.
        if (consumeSuccess) {
            currentEvent.changes.forEach {
                if (it.changedToUp()) {
                    it.consume()
                }
            }
        }
        observer.onDone()
    }
}

// Counts consecutive clicks that land within the double-tap timeout and the pointer slop.
private fun detectTapType(
    tapState: TapState,
    down: PointerInputChange
): Options {
    val previousTap = tapState.prevClick

    // Example: with a timeout of 300 ms, a second down 200 ms after the first and within slop
    // raises clicks from 1 to 2, while one at 400 ms resets clicks to 1.
    if (previousTap != null &&
        down.uptimeMillis - previousTap.uptimeMillis < tapState.viewConfiguration.doubleTapTimeoutMillis
    ) {
        // The slop is picked from the previous tap's pointer type, not the current one's, and for
        // a mouse it is scaled by `mouseSlopRatio`.
        val slop = if (previousTap.type == PointerType.Mouse) {
            tapState.viewConfiguration.touchSlop * mouseSlopRatio
        } else {
            tapState.viewConfiguration.touchSlop
        }
        if ((previousTap.position - down.position).getDistance() < slop) {
            tapState.clicks++
        } else {
            tapState.clicks = 1
        }
    } else {
        tapState.clicks = 1
    }
    // This is stored even when the count resets, so the next down is always compared with this
    // one.
    tapState.prevClick = down
    // The count keeps growing past 3, but every count above 2 maps to `Third`, so a fourth rapid
    // click also reports `Third`.
    return when (tapState.clicks) {
        1 -> Options.First
        2 -> Options.Second
        else -> Options.Third
    }
}

suspend fun AwaitPointerEventScope.awaitFirstDownCheck(): PointerEvent {
    var pointerEvent: PointerEvent
    do {
        pointerEvent = awaitPointerEvent(PointerEventPass.Main)
    } while (!pointerEvent.changes.all { it.changedToDown() })
    return pointerEvent
}

suspend fun AwaitPointerEventScope.handleLongPress(
    observer: DragObserver,
    downEvent: PointerEvent
) {
    try {
        val down = downEvent.changes.first()
        // If the pointer is released or cancelled before the long-press timeout, this returns
        // without calling the observer.
        val longPress = awaitLongPressOrCancellation(down.id) ?: return
        val position = longPress.position
        val slop = if (down.type == PointerType.Mouse) {
            viewConfiguration.touchSlop * mouseSlopRatio
        } else {
            viewConfiguration.touchSlop
        }
        // A press that drifted beyond slop by the time it became long gets no callbacks at all.
        if ((down.position - position).getDistance() < slop) {
            observer.onStart(position)
            val isEndSuccess = drag(
                longPress.id,
                TouchSelectionDragCallback(observer)
            )
            // `onStop` follows a drag that ended normally, and any other drag ending gets
            // `onCancel`.
            if (isEndSuccess) {
                currentEvent.changes.forEach {
                    if (it.changedToUp()) it.consume()
                }
                observer.onStop()
            } else {
                observer.onCancel()
            }
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

fun isAllMouse(event: PointerEvent): Boolean =
    event.changes.all { it.type == PointerType.Mouse }
