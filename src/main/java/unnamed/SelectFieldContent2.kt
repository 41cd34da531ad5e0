/*
 * Renders an input field labeled from a string resource whose click action is built from the
 * selection state, callback, item and expanded state. The action is kept in the composer's slot
 * and reused across recompositions until one of its keys changes. When the change flags allow it
 * and the composer permits skipping, the whole body is skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SelectFieldContent2(
    @JvmField val state: SelectionState,
    @JvmField val onSelected: Function1<AdditionalInput, Unit>,
    @JvmField val item: AdditionalInput,
    @JvmField val expanded: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = androidx.compose.foundation.layout.g.f(androidx.compose.ui.e.a.a, 4)
            val label = StringValues.resourceValue(com.belvirel.bundle.R.string.ui_input_select)
            composer.L(-524922460)
            val state = this.state
            // Each composer.K call reports whether that key differs from the previous composition,
            // and the or chain lets any one change invalidate the cached action.
            val stateChanged = composer.K(state)
            val onSelected = this.onSelected
            val selectedChanged = stateChanged or composer.K(onSelected)
            val item = this.item
            val invalid = selectedChanged or composer.K(item)
            var remembered = composer.f()
            // The action is also built on first composition, when the slot still holds
            // Composer.a.a. Expanded is not a key, so a new expanded object alone reuses the old
            // action.
            if (invalid || remembered == Composer.a.a) {
                remembered = DateFormatCallback(state, onSelected, item, expanded)
                composer.E(remembered)
            }
            val onClick = remembered as ClickAction
            composer.D()
            InputFieldKt.InputField(modifier, null, null, label, false, false, null, null, null, null, null, null, null, onClick, composer, 6, 0, 8182)
        }
        return Unit
    }
}
