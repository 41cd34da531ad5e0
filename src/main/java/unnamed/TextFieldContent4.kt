/*
 * Composable content that lays out a labeled text field. It builds a modifier padded by
 * `Spacing.standard`, a label from an optional string resource and an optional helper row. It then
 * renders them through `IconTextComponents.StatusCard` with `TextFieldBody` as the body. The error
 * state depends only on whether `supportingText` is present.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TextFieldContent4(
    val labelId: Int?,
    val errorIcon: Color2?,
    val componentText: LabeledComponentText,
    val supportingText: UiText?,
    val errorMessage: String?,
    val value: String?,
    val onValueChange: (String) -> Unit,
    val trailingIcon: ComposableLambda,
    val enabled: Boolean,
    val interactionSource: FieldDefaults
) : TriFunction<WeightScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(weightScope: WeightScope, composer: Composer, changed: Int) {
        // When the masked changed flags equal 16 and the composer is skipping, the group ends
        // without running the body again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
            .padding(horizontal = Spacing.standard)
            .padding(top = Spacing.standard)
        // A null `labelId` falls back to whatever `withDefault` yields, and the label takes
        // `errorIcon` as its color and no padding.
        val labelTextModel =
            labelId?.let { UiText.resource(it) }
                .withDefault()
                .let { uiText ->
                    LabeledComponentText(
                        uiText,
                        color = errorIcon,
                        paddingValues = PaddingValues(0.dp)
                    )
                }
        // The helper row exists only when there is supporting text, and it gets bottom padding of
        // `Spacing.standard`.
        val helperModel = supportingText?.let {
            LabeledComponentText(
                it, paddingValues = PaddingValues(bottom = Spacing.standard)
            )
        }
        // `supportingText` drives both the helper row and the error flag, so any supporting text
        // shows the field in its error state.
        val isError = supportingText != null
        IconTextComponents.StatusCard(
            modifier = modifier,
            labelTextModel,
            componentText,
            helperModel,
            isError = isError,
            content = {
                TextFieldBody(
                    supportingText,
                    errorMessage,
                    value,
                    onValueChange,
                    trailingIcon,
                    enabled,
                    interactionSource
                )
            }
        )
    }
}
