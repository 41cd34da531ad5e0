/*
 * Renders a composable row with a localized accuracy caption followed by the accuracy value as a
 * percentage. invoke is called with a Composer and an integer of changed flags. It either takes
 * the early composer.y() path, or emits a row node, sets the node's measure policy, composition
 * locals, key hash and modifier, emits two texts and ends with composer.J(). When color is null,
 * the caption takes the theme's secondary text color and the value takes its primary text color;
 * otherwise both use color.value.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class AccuracyLabel(
    val color: Color2?,
    val modifier: Modifier,
    val accuracy: Float,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Emission is skipped only when the low two bits of the changed value equal 2 and
        // composer.t() returns true; any other combination rebuilds the whole row.
        if (((p2 as Number).toInt() and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // The row node gets a bare Modifier, while the caller's modifier is applied to the
            // texts inside it.
            val rowModifier = Modifier
            val measurePolicy = RowSupport.rowMeasurePolicy(
                Arrangements.start,
                Alignment.Companion.centerVertically,
                composer,
                0
            )
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c.c(composer, rowModifier)
            val nodeFactory = UiNodeOps.Companion.nodeFactory
            // Node emission cannot continue without composer.u(): a null result calls
            // ComposeRuntimeChecks.invalidApplier() and then throws NullPointerException.
            if (composer.u() == null) {
                ComposeRuntimeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            CommonOps.setNodeProperty(composer, measurePolicy, UiNodeOps.Companion.setMeasurePolicy)
            CommonOps.setNodeProperty(composer, localMap, UiNodeOps.Companion.setCompositionLocals)
            val setKeyHash = UiNodeOps.Companion.setCompositeKeyHash
            // The key hash is read before the node is created, and it is written only when
            // composer.m() is true or composer.f() no longer matches it.
            if (composer.m() || composer.f() != keyHash) {
                NodeKeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            CommonOps.setNodeProperty(composer, materialized, UiNodeOps.Companion.setModifier)
            val label = StringResources.stringResource(com.belvirel.bundle.R.string.payments_accuracy, composer)
            val typographyLocal = ThemeHost.typography
            val captionStyle = (composer.w(typographyLocal) as TypographySet).caption
            composer.L(-2007931995)
            val labelColor = if (this.color == null) {
                (composer.w(ThemeHost.colors) as ThemeColors2).secondaryTextColor()
            } else {
                this.color.value
            }
            composer.D()
            TextComponents.text(
                label,
                modifier,
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                captionStyle,
                composer,
                0,
                0,
                65528
            )
            // The value text gets a modifier derived from the caller's modifier, so the caption
            // and the value do not share one modifier.
            val adjustedModifier = androidx.compose.foundation.layout.i.b(modifier, 107.0F, 0.0F, 2)
            // The accuracy's toString() text is passed through DecimalFormatting.limitDecimals
            // with 2, and a percent sign is then appended.
            val accuracyText = DecimalFormatting.limitDecimals(2, accuracy.toString()) + "%"
            val bodyStyle = (composer.w(typographyLocal) as TypographySet).body
            composer.L(-2007921629)
            val valueColor = if (this.color == null) {
                (composer.w(ThemeHost.colors) as ThemeColors2).primaryTextColor()
            } else {
                this.color.value
            }
            composer.D()
            TextComponents.text(
                accuracyText,
                adjustedModifier,
                valueColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                0,
                0,
                65528
            )
            composer.J()
        }
        return Unit
    }

}
