package unnamed

import android.os.Build
import android.util.SparseBooleanArray
import android.util.SparseLongArray
import android.view.MotionEvent

/**
 * Convert MotionEvents to list of [PointerInputEvent].
 */
class PointerInputConverter {
    // Allocate next "id" long integer for new pointerId.
    private var nextPointerIndex: Long = 0

    // Map android pointerId integer to Compose id long.
    private val pointerIds = SparseLongArray()

    // Pointers that issue enter/exit events: hovering pointers and mouse pointers.
    private val pointerPressed = SparseBooleanArray()

    // Reused list of converted pointers.
    private val pendingEvents = mutableListOf<PointerInputEvent>()

    // Last tool type that caused the pointerIds clear
    private var lastToolType: Int = -1

    // Last source that caused the pointerIds clear
    private var lastSource: Int = -1

    /**
     * Converts [event] into a [ResponseBodyConverter2], or returns null for cancel and outside events.
     */
    fun convert(event: MotionEvent, positionCalculator: androidx.compose.ui.platform.a): ResponseBodyConverter2? {
        // Cancel and outside events reset all tracked pointers.
        if (event.actionMasked == MotionEvent.ACTION_CANCEL ||
            event.actionMasked == MotionEvent.ACTION_OUTSIDE
        ) {
            // Forgets every mapping, so the next down starts with fresh ids. No pointer event is
            // produced.
            pointerIds.clear()
            pointerPressed.clear()
            return null
        }

        // Only single-pointer events are checked for a tool or source switch, so multi-touch never
        // resets tracking here.
        if (event.pointerCount == 1) {
            val toolType = event.getToolType(0)
            val source = event.source
            // A new tool or source counts as a new device. Without this, old ids and enter/exit
            // flags would carry over.
            if (toolType != lastToolType || source != lastSource) {
                lastToolType = toolType
                lastSource = source
                pointerPressed.clear() // Clear the enter/exit states when we switch the tool
                pointerIds.clear() // Clear the pointerIds when we switch the tool
            }
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerId = event.getPointerId(event.actionIndex)
                if (pointerIds.indexOfKey(pointerId) < 0) { // do not override
                    // Compose ids only increase, so a reused Android id gets a fresh Compose id
                    // after its mapping is removed.
                    pointerIds.put(pointerId, nextPointerIndex++)
                    // Mouse pointers are flagged so that their mapping survives the up event
                    // below.
                    if (event.getToolType(event.actionIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
                        pointerPressed.put(pointerId, true)
                    }
                }
            }

            MotionEvent.ACTION_HOVER_ENTER -> {
                val pointerId = event.getPointerId(0)
                if (pointerIds.indexOfKey(pointerId) < 0) { // do not override
                    pointerIds.put(pointerId, nextPointerIndex++)
                }
            }
        }

        // Hover events are never reported as down.
        val isHover = when (event.actionMasked) {
            MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_EXIT, MotionEvent.ACTION_HOVER_MOVE ->
                true

            else -> false
        }

        val isScroll = event.actionMasked == MotionEvent.ACTION_SCROLL

        // This variable is the unpressed index in an ACTION_UP or ACTION_POINTER_UP event.
        val unpressedPointerIndex =
            when (event.actionMasked) {
                // ACTION_UP always concerns index 0, the last remaining pointer.
                MotionEvent.ACTION_UP -> 0
                MotionEvent.ACTION_POINTER_UP -> event.actionIndex
                else -> -1
            }

        // Hovering pointers get the enter/exit flag, which also keeps their id when they go up.
        if (isHover) {
            pointerPressed.put(event.getPointerId(event.actionIndex), true)
        }

        pendingEvents.clear()
        repeat(event.pointerCount) { pointerIndex ->
            // Don't mark the unpressed PointerProperties as down.
            val down = !isHover && pointerIndex != unpressedPointerIndex &&
                // Don't mark scroll actions as down.
                !(isScroll && event.buttonState == 0)

            val androidPointerId = event.getPointerId(pointerIndex)
            val idIndex = pointerIds.indexOfKey(androidPointerId)
            // A pointer seen without a preceding down, for example after tracking was cleared
            // mid-gesture, is given a new id here.
            val pointerId = if (idIndex >= 0) {
                pointerIds.valueAt(idIndex)
            } else {
                val newId = nextPointerIndex++
                pointerIds.put(androidPointerId, newId)
                newId
            }

            val pressure = event.getPressure(pointerIndex)

            val rawPosition: Offset
            var position = Offset(event.getX(pointerIndex), event.getY(pointerIndex))
            // Keeps the event-local coordinates, because position may be replaced below.
            val originalEventPosition = position.copy()
            if (pointerIndex == 0) {
                // The raw coordinates of the event belong to the first pointer.
                val mouseX = event.rawX
                val mouseY = event.rawY
                rawPosition = Offset(mouseX, mouseY)
                position = positionCalculator.I(rawPosition)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rawPosition = Api29QuirksImpl.getRawPointerCoords(
                    event, pointerIndex,
                )

                position =
                    positionCalculator.I(
                        rawPosition,
                    )
            } else {
                rawPosition = positionCalculator.t(position)
            }

            // Pointer type codes: finger 1, mouse 2, stylus 3, eraser 4, anything else 0.
            val pointerType =
                when (event.getToolType(pointerIndex)) {
                    MotionEvent.TOOL_TYPE_FINGER -> 1
                    MotionEvent.TOOL_TYPE_STYLUS -> 3
                    MotionEvent.TOOL_TYPE_MOUSE -> 2
                    MotionEvent.TOOL_TYPE_ERASER -> 4
                    else -> 0
                }

            // Samples with NaN or infinite coordinates are dropped, so the list can be shorter
            // than historySize. Samples keep local coordinates in both fields and are not passed
            // through positionCalculator.
            val historical = ArrayList<HistoricalChange>(event.historySize)
            for (h in 0 until event.historySize) {
                val x = event.getHistoricalX(pointerIndex, h)
                val y = event.getHistoricalY(pointerIndex, h)
                if (!(x.isInfinite() || x.isNaN() || y.isInfinite() || y.isNaN())) {
                    val historicalRawPosition = Offset(
                        x = x, y = y,
                    )
                    historical.add(
                        HistoricalChange(
                            uptime = event.getHistoricalEventTime(h),
                            originalEventPosition = historicalRawPosition,
                            position = historicalRawPosition,
                        ),
                    )
                }
            }

            // Vertical scroll is negated. Adding 0f turns -0f into 0f, so a zero scroll never
            // comes out as negative zero.
            val scrollDelta = if (event.actionMasked == MotionEvent.ACTION_SCROLL) {
                Offset(
                    event.getAxisValue(MotionEvent.AXIS_HSCROLL),
                    -event.getAxisValue(MotionEvent.AXIS_VSCROLL) + 0f,
                )
            } else {
                Offset.Zero
            }
            // A missing key reads as false.
            val issuesEnterExitEvent = pointerPressed[event.getPointerId(pointerIndex)] == true

            pendingEvents.add(
                PointerInputEvent(
                    pointerId = pointerId,
                    eventTimeMillis = event.eventTime,
                    rawPosition = rawPosition,
                    position = position,
                    down = down,
                    pressure = pressure,
                    type = pointerType,
                    issuesEnterExitEvent = issuesEnterExitEvent,
                    historical = historical,
                    scrollDelta = scrollDelta,
                    originalEventPosition = originalEventPosition,
                ),
            )
        }

        // Remove pointerIds for pointers which are no longer in the event because they have gone up.
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = event.getPointerId(event.actionIndex)
                // Flagged pointers (mouse or hover) keep their mapping after going up, so later
                // hover events reuse the same id.
                if (pointerPressed[pointerId] != true) {
                    pointerIds.delete(pointerId)
                    pointerPressed.delete(pointerId)
                }
            }
        }
        // Drops any tracked id that is absent from this event, such as an up that was never seen.
        if (pointerIds.size() > event.pointerCount) {
            // Iterates backwards so that removeAt never shifts indices that are still to be
            // visited.
            for (index in pointerIds.size() - 1 downTo 0) {
                val removePointerId = pointerIds.keyAt(index)
                var pointerFound = false
                for (j in 0 until event.pointerCount) {
                    if (event.getPointerId(j) == removePointerId) {
                        pointerFound = true
                        break
                    }
                }
                if (!pointerFound) {
                    pointerIds.removeAt(index)
                    pointerPressed.delete(removePointerId)
                }
            }
        }

        return ResponseBodyConverter2(
            pointers = pendingEvents,
            original = event,
        )
    }
}
