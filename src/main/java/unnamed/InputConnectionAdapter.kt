/*
 * Connects text-field events to the current TextInputSession. startInput and requestInput start a
 * session coroutine in the scope of the attached provider, and stopInput cancels it. updateState
 * stores layout data in the session's state tracker under its lock. onValueChanged clears those
 * fields, then either reports the new selection or restarts input. On API 34 and above, key events
 * go into a flow that is created once and reused.
 */
package unnamed

import android.graphics.Rect
import android.view.inputmethod.ExtractedText

/**
 * Adapter between text input requests and the current [TextInputSession]. Input sessions are
 * launched undispatched in the scope of the attached [ScopeProvider].
 */
class InputConnectionAdapter : InputConnectionBase() {
    // input session for the current focused input
    var session: TextInputSession? = null

    // job launched for the current input session
    var pendingJob: InputJob? = null
    /**
     * Created lazily by getEventFlow and stays null below API 34.
     */
    var events: TriggerFlow<Unit>? = null

    /**
     * Starts a session with no initializer, unlike requestInput. With no provider nothing changes;
     * with a detached provider pendingJob becomes null.
     */
    override fun startInput() {
        val provider = scopeProvider
        if (provider != null) {
            val startInput = InputSessionBlock(null, this, provider, null)
            // Overwrites pendingJob; the job it held before is not cancelled here.
            pendingJob = if (provider.isAttached) {
                Factories.launch(
                    provider.scope(), null, StartMode.UNDISPATCHED,
                    ScopedSessionBlock(provider, startInput, null), 1
                )
            } else {
                null
            }
        }
    }

    /**
     * Works like startInput, but the session gets a SessionInitializer carrying the value, IME
     * options and both handlers.
     */
    override fun requestInput(
        value: TextValue,
        imeOptions: ImeSettings,
        onEditCommand: EditCommandHandler,
        uiCallback: ImeActionHandler,
    ) {
        val initializer = SessionInitializer(value, this, imeOptions, onEditCommand, uiCallback)
        val provider = scopeProvider
        if (provider != null) {
            val startInput = InputSessionBlock(initializer, this, provider, null)
            pendingJob = if (provider.isAttached) {
                Factories.launch(
                    provider.scope(), null, StartMode.UNDISPATCHED,
                    ScopedSessionBlock(provider, startInput, null), 1
                )
            } else {
                null
            }
        }
    }

    /**
     * Ignored while there is no session. All fields are written in one locked block, so a reader
     * holding the same lock sees them together.
     */
    override fun updateState(
        value: TextValue,
        offsetMapper: OffsetMapper,
        layoutResult: LayoutResult,
        rootTransform: RootTransform,
        innerBounds: NodeBounds,
        decorationBounds: NodeBounds,
    ) {
        val current = session
        if (current != null) {
            val tracker = current.state
            synchronized(tracker.lock) {
                tracker.value = value
                tracker.offsetMapper = offsetMapper
                tracker.layoutResult = layoutResult
                tracker.innerBounds = innerBounds
                tracker.decorationBounds = decorationBounds
                // Recomputes only when monitoring is on or a request is pending; otherwise the
                // fields are just stored until they are needed.
                if (tracker.monitorEnabled || tracker.hasPendingRequest) {
                    tracker.update()
                }
            }
        }
    }

    override fun stopInput() {
        val job = pendingJob
        // The job is cancelled before the reference is cleared, so a stopped session no longer
        // keeps running in the scope.
        job?.cancel(null)
        pendingJob = null
        // Below API 34 there is no flow to reset.
        val flow = getEventFlow()
        if (flow != null) {
            @Suppress("UNCHECKED_CAST")
            (flow as TriggerFlow<Unit>).resetReplayCache()
        }
    }

    /**
     * Sends the new text field value to the session and notifies the IME about changes.
     */
    override fun onValueChanged(prevValue: TextValue?, newValue: TextValue) {
        session?.let { session ->
            val selectionDidNotChange =
                TextRangeValue.same(session.value.selection, newValue.selection)
            // Both checks compare against the old session value, so they must run before
            // session.value is overwritten.
            val compositionDidNotChange =
                session.value.composition == newValue.composition
            // Example: the same selection with a composition that goes from null to a range gives
            // selectionChanged = true.
            val selectionChanged = !selectionDidNotChange || !compositionDidNotChange

            session.value = newValue

            val observerCount = session.observers.size
            for (index in 0 until observerCount) {
                val observer = session.observers[index].get()
                if (observer != null) {
                    observer.textValue = newValue
                }
            }

            // Clears the layout data stored by updateState, so a stale layout is not used until
            // updateState supplies fresh data.
            val tracker = session.state
            synchronized(tracker.lock) {
                tracker.value = null
                tracker.offsetMapper = null
                tracker.layoutResult = null
                tracker.innerBounds = null
                tracker.decorationBounds = null
            }

            // If the caller's value did not change, only a change in selection or composition is
            // reported; an absent composition is sent as -1, -1.
            if (prevValue == newValue) {
                if (selectionChanged) {
                    val bridge = session.bridge
                    val selectionStart = TextRangeValue.min(newValue.selection)
                    val selectionEnd = TextRangeValue.max(newValue.selection)
                    val compositionStart = session.value.composition
                    val startIndex = if (compositionStart != null) TextRangeValue.min(compositionStart.packed) else -1
                    val compositionEnd = session.value.composition
                    bridge.updateSelection(
                        selectionStart,
                        selectionEnd,
                        startIndex,
                        if (compositionEnd != null) TextRangeValue.max(compositionEnd.packed) else -1
                    )
                }
            } else if (prevValue != null &&
                (prevValue.annotatedText.text != newValue.annotatedText.text ||
                        TextRangeValue.same(prevValue.selection, newValue.selection) &&
                        prevValue.composition != newValue.composition)
            ) {
                // text changed, or only the composition changed: restart input
                val bridge = session.bridge
                bridge.inputMethodManager().restartInput(bridge.view)
            } else {
                // Pushes the value to each active observer that still exists, sending extracted
                // text only to those that monitor it, and then the selection and composition
                // bounds.
                val count = session.observers.size
                for (index in 0 until count) {
                    val observer = session.observers[index].get()
                    if (observer != null) {
                        val current = session.value
                        val bridge = session.bridge
                        if (observer.active) {
                            observer.textValue = current
                            if (observer.monitorExtractedText) {
                                val token = observer.extractedTextToken
                                val text: ExtractedText = ExtractedTexts.from(current)
                                bridge.inputMethodManager().updateExtractedText(bridge.view, token, text)
                            }
                            val compositionStart = current.composition
                            val startIndex = if (compositionStart != null) TextRangeValue.min(compositionStart.packed) else -1
                            val compositionEnd = current.composition
                            val endIndex = if (compositionEnd != null) TextRangeValue.max(compositionEnd.packed) else -1
                            val selection = current.selection
                            bridge.updateSelection(
                                TextRangeValue.min(selection),
                                TextRangeValue.max(selection),
                                startIndex,
                                endIndex
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * @param rect LTRB in view coordinate system
     */
    override fun viewAdapter(rect: NodeBounds) {
        // Does nothing without a session. Coordinates are rounded to whole pixels; for example
        // left 10.6 becomes 11.
        session?.let {
            it.rect = Rect(
                MathUtils.roundToInt(rect.left),
                MathUtils.roundToInt(rect.top),
                MathUtils.roundToInt(rect.right),
                MathUtils.roundToInt(rect.bottom)
            )
            // The view asks to show the rectangle only when no observers are registered, and it
            // gets a copy so later changes to session.rect do not affect it.
            if (it.observers.isEmpty()) {
                it.rect?.let { focused ->
                    it.view.requestRectangleOnScreen(Rect(focused))
                }
            }
        }
    }

    /**
     * Emits without suspending; below API 34 the flow is null and the event is dropped.
     */
    override fun sendKeyEvent() {
        val flow = getEventFlow()
        if (flow != null) {
            @Suppress("UNCHECKED_CAST")
            (flow as TriggerFlow<Unit>).tryEmit(Unit)
        }
    }

    /**
     * Caches the flow on first use, so every call on API 34 and above returns the same instance;
     * below that, it returns null without caching.
     */
    fun getEventFlow(): TriggerSource<Unit>? {
        events?.let { return it }
        if (!SdkBuildChecks.isApi34OrAbove) {
            return null
        }
        return SharedFlows.create(1, 0, OverflowPolicy.DROP_LATEST, 2).also { events = it }
    }

}
