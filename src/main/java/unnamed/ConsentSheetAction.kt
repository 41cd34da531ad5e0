/*
 * Writes the consent key only when the sheet is disabled, and always writes the handler key as a
 * slider action.
 */
package unnamed

class ConsentSheetAction(
    val enabled : Boolean,
    val handler : SliderValueState,
) : (PreferenceWriter) -> Unit {

    override fun invoke(writer : PreferenceWriter) {
        if (!enabled) writer[SettingsProperties.ConsentKey] = Unit

        writer[SettingsActions.HandlerKey] = LabeledAction(null, SliderAction(handler, 2))
    }
}
