/*
 * Renders the currency search input: a lined, large InputField bound to text and onValueChange,
 * labeled with the find-currency string, with focusRequester attached. Its text slot and its
 * action slot are remembered lambdas built from text and onValueChange and from onSearch and
 * enabled. After the field, a RequestFocusEffect holding the same focusRequester and enabled state
 * is kept in the composition and passed to CollectOnChange together with enabled's current value.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import unnamed.InputFieldComposables.InputField

class CurrencySearchComposable(
    val focusRequester: FocusRequester,
    val text: String,
    val onValueChange: (String) -> Unit,
    val onSearch: () -> Unit,
    val enabled: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val fieldModifier = ModifierExtensions.decorate(
                composer,
                androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
            )
            val focusRequester = this.focusRequester
            // The requester is attached after ModifierExtensions.decorate, so the focus effect
            // below targets this same field.
            val modifier = fieldModifier.focusRequester(focusRequester)
            val variant = InputFieldVariant.LINED
            val size = InputFieldSize.LARGE
            val label = StringValues.resource(com.belvirel.bundle.R.string.ui_input_find_currency)
            val colorsLocal = AppTheme.colors
            // The container color is inputColor, while accentColor fills two slots of fieldColors.
            val containerColor = (composer.w(colorsLocal) as AppColors).inputColor
            val fieldColors = InputFieldDefaults.colors(
                0L,
                (composer.w(colorsLocal) as AppColors).accentColor,
                (composer.w(colorsLocal) as AppColors).accentColor,
                0L,
                0L,
                0L,
                composer,
                0,
                0,
                2147477503
            )
            val text = this.text
            val onValueChange = this.onValueChange
            // Each slot lambda gets its own fixed key in ComposableLambdas.remember. The text slot
            // captures the same text and onValueChange that InputField also receives directly.
            val textContent = ComposableLambdas.remember(1001192994, SearchTextContent(text, onValueChange), composer)
            val enabled = this.enabled
            val onSearch = this.onSearch
            // onSearch is used only inside this action slot, which also receives the enabled
            // state.
            val actionContent = ComposableLambdas.remember(1802124708, SearchActionContent(onSearch, enabled), composer)
            val borderWidth = 1f
            InputField(
                modifier, text, onValueChange, label, containerColor, null, null, textContent, null, actionContent,
                false, false, false, false, 0.0f, 0, 0, null, null, null, null, null, null, null, null, null,
                fieldColors, variant, size, null, borderWidth, borderWidth, 0.0f, 0.0f, false, composer,
                817889280, 0, 113246208, 54, 603979104, 14
            )
            // Reading enabled.value during composition makes this composable depend on the flag,
            // and the value read is the one handed to CollectOnChange.
            val value = enabled.value
            // the focus effect is created once and relaunched whenever the flag changes
            composer.L(-1186635905)
            var effect = composer.f()
            if (effect === Composer.a.a) {
                effect = RequestFocusEffect(focusRequester, enabled, null)
                composer.E(effect)
            }
            composer.D()
            CollectOnChange(composer, value, effect as Function2<*, *, *>)
        }
    }
}
