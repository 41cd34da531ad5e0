/*
 * Builds a key-input modifier inside a composition group. A KeyInputState and a ChangeRecord are
 * kept in composer slots, created once on first composition and reused afterwards. On every call,
 * both are combined with the constructor values into a new KeyboardEventHandler. The handler's
 * process function is cached in a third slot, and the resulting key modifier is returned after
 * composer.D().
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class KeyHandlerModifier(
    val keyboardState: KeyboardState,
    val keyMap: KeyMapping,
    val eventSink: KeyEventSink,
    val enabled: Boolean,
    val consumeUnhandled: Boolean,
    val dispatcher: KeyDispatcher,
    val focusRequester: FocusHandle,
    val interactionSource: InteractionHandle,
    val maxKeys: Int
) : TriFunction<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {

        var stateSlot = ComposeOutlines.startGroupAndRead(changed, composer, 851809892)
        val empty = Composer.a.a
        // A slot equal to Composer.a.a means nothing has been stored yet, so a new state is
        // created and stored. Later calls read back the same instance.
        if (stateSlot === empty) {
            stateSlot = KeyInputState()
            composer.E(stateSlot)
        }
        val inputState = stateSlot as KeyInputState

        // Slots are read by position, so these reads must always occur in this same order: state,
        // record, then handler.
        var recordSlot = composer.f()
        if (recordSlot === empty) {
            recordSlot = ChangeRecord()
            composer.E(recordSlot)
        }
        val changeRecord = recordSlot as ChangeRecord

        val eventHandler = KeyboardEventHandler(
            keyboardState,
            keyMap,
            eventSink,
            enabled,
            consumeUnhandled,
            inputState,
            dispatcher,
            focusRequester,
            changeRecord,
            interactionSource,
            maxKeys
        )

        val handlerChanged = composer.k(eventHandler)
        var keyHandler = composer.f()
        // The stored lambda is replaced only when composer.k(eventHandler) returns true or the
        // slot is empty. Otherwise the earlier process reference is reused.
        if (handlerChanged || keyHandler === empty) {
            keyHandler = eventHandler::process
            composer.E(keyHandler)
        }

        @Suppress("UNCHECKED_CAST")
        val keyModifier = androidx.compose.ui.input.key.a.a(keyHandler as Function1<Any?, Boolean>)
        composer.D()
        return keyModifier
    }
}
