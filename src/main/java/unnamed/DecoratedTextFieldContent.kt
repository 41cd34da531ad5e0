/*
 * Content lambda that receives the inner text field and draws the decorated field through
 * nP1.a_4.b. It passes along the captured state text, the flags, the slot lambdas and the colors.
 * It also passes a container lambda that GY.c builds from the enabled, error, interaction-source,
 * colors and shape values, and the call can be skipped when nothing has changed.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class DecoratedTextFieldContent(
    val state: YS2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val decorator: Cf3,
    val interactionSource: KD1,
    val isError: Boolean,
    val leadingIconContent: ((Composer, Int) -> Unit)?,
    val trailingIconContent: ((Composer, Int) -> Unit)?,
    val placeholderContent: ((Composer, Int) -> Unit)?,
    val labelContent: ((Composer, Int) -> Unit)?,
    val prefixContent: ((Composer, Int) -> Unit)?,
    val suffixContent: ((Composer, Int) -> Unit)?,
    val supportingContent: ((Composer, Int) -> Unit)?,
    val colors: KR2,
    val shape: Sw2,
) : Lambda<Unit>(3), ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // If the low two bits are clear, the caller gave no stability information for
        // innerTextField, so the composer is asked directly: 4 means the instance changed and 2
        // means it is the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // Only a masked value of 18 skips the call. For example, dirty 18 skips while the composer
        // is skipping, but dirty 20 (4 or 16) masks to 16 and the field is redrawn.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textFieldContent = nP1.a_4
            // The text passed on is read from state at each call rather than captured when the
            // lambda was created.
            val textValue = state.a_4.a
            val container = GY.c(255570733, oP1(enabled, isError, interactionSource, colors, shape), composer)
            // The innerTextField bits are shifted from 0x6 into 0x70, so dirty 4 becomes mask 32.
            // The constants that follow are passed unchanged.
            textFieldContent.b(
                textValue,
                innerTextField,
                enabled,
                readOnly,
                decorator,
                interactionSource,
                isError,
                leadingIconContent,
                trailingIconContent,
                placeholderContent,
                labelContent,
                prefixContent,
                suffixContent,
                supportingContent,
                colors,
                null,
                container,
                composer,
                (dirty shl 3) and 0x70,
                14155776,
                32768,
            )
        }
    }
}
