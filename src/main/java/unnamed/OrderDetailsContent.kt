/*
 * Draws an order-details screen as a composable lambda. A full-width column holds a toolbar with a
 * close icon and title, then a padded, scrolling inner column of label/value rows, then an
 * optional secondary cancel-order button. Both columns use the same node setup in the same order:
 * measure policy, local map, composite key hash, modifier. Colours and text styles are read from
 * theme locals through the composer. The fallback click handlers are built only when no earlier
 * value is found.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R
import java.util.WeakHashMap

/**
 * A null details yields no rows. A null onCancel makes the button use a remembered
 * CancelLambda(1). onClose goes straight to the toolbar's close icon.
 */
class OrderDetailsContent(
    val onClose: ResultSupplier<Unit>,
    val onCancel: ResultSupplier<Unit>?,
    val details: List<ListItemModel>?,
    val showCancelOrderButton: Boolean
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed are tested. For changed = 6, 6 and 3 = 2, so if
        // composer.t() is true only composer.y() runs and no layout is emitted. For changed = 1 or
        // 3 the else branch always runs.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val baseModifier = Modifier
            val modifier = androidx.compose.foundation.layout.i.c(baseModifier, 1.0f)
            val verticalArrangement = Arrangements.defaultVertical
            val horizontalAlignment = Alignments.Companion.defaultHorizontal
            // verticalArrangement and horizontalAlignment are passed again for the inner column,
            // so editing either value changes both columns.
            val measurePolicy = ColumnLayout.rememberMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materializedModifier = androidx.compose.ui.c.c(composer, modifier)
            val nodeFactory = UiNodeSupport.Companion.createNodeFactory
            if (composer.u() == null) {
                PkceTextUtils.throwInvalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }

            // Setters are applied in a fixed order: measure policy, local map, key hash, modifier.
            // The inner column repeats exactly this order with its own values, so keep both
            // sequences in step.
            val setMeasurePolicy = UiNodeSupport.Companion.setMeasurePolicy
            UpdateRoot.rememberedEffect(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = UiNodeSupport.Companion.setLocalMap
            UpdateRoot.rememberedEffect(composer, localMap, setLocalMap)
            val setCompositeKeyHash = UiNodeSupport.Companion.setCompositeKeyHash
            // The key hash is pushed only when composer.m() is true or composer.f() differs from
            // keyHash. With m() false and an equal hash, the update is skipped.
            if (composer.m() || composer.f() != keyHash) {
                UpdateHelper.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }

            val setModifier = UiNodeSupport.Companion.setModifier
            UpdateRoot.rememberedEffect(composer, materializedModifier, setModifier)
            val windowInsets = StyleDefaults.rememberWindowInsets(composer)
            val insetsByView: WeakHashMap<View, InsetsHolder> = InsetsHolder.insetsByView
            val currentInsets = InsetsHolder.Companion.currentInsets(composer)
            // Toolbar insets combine the remembered window insets with currentInsets.insets from
            // InsetsHolder.
            val toolbarInsets = SidesInsets(windowInsets, currentInsets.insets)
            val buttonSize = ButtonSize.SMALL
            val title = StringValues.resourceValue(R.string.spot_order_details)
            val colorsLocal = ThemeHost.systemBarsStyleLocal
            // The title colour and the toolbar background both come from the ThemeColors2 read
            // through systemBarsStyleLocal: textPrimary and background.
            val titleColor = ColorState.StaticColor((composer.w(colorsLocal) as ThemeColors2).textPrimary())
            // Most slots stay null, zero or false. The set ones carry SMALL button size, the
            // background, ic_close, onClose, the title, titleColor and toolbarInsets.
            Toolbar(
                null,
                null,
                false,
                buttonSize,
                0L,
                (composer.w(colorsLocal) as ThemeColors2).background(),
                null,
                0.0f,
                0.0f,
                0.0f,
                R.drawable.ic_close,
                false,
                null,
                this.onClose,
                null,
                null,
                null,
                null,
                false,
                title,
                0,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                titleColor,
                null,
                false,
                toolbarInsets,
                null,
                composer,
                3072,
                0,
                0,
                0,
                938990551,
                1
            )
            val spacing = Dimens.SmallSpacing
            // spacing is passed to both g.h and g.j around baseModifier, and the result is wrapped
            // by ScrollSupport.scroll with a remembered state. Only this inner column scrolls, and
            // the toolbar stays outside it.
            val contentModifier = ScrollSupport.scroll(
                androidx.compose.foundation.layout.g.j(
                    androidx.compose.foundation.layout.g.h(baseModifier, spacing, 0.0f, 2),
                    0.0f,
                    0.0f,
                    0.0f,
                    spacing,
                    7
                ),
                ScrollSupport.rememberState(composer)
            )
            val contentMeasurePolicy = ColumnLayout.rememberMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val contentKeyHash = composer.F()
            val contentLocalMap = composer.B()
            val materializedContentModifier = androidx.compose.ui.c.c(composer, contentModifier)
            if (composer.u() == null) {
                PkceTextUtils.throwInvalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }

            UpdateRoot.rememberedEffect(composer, contentMeasurePolicy, setMeasurePolicy)
            UpdateRoot.rememberedEffect(composer, contentLocalMap, setLocalMap)
            if (composer.m() || composer.f() != contentKeyHash) {
                UpdateHelper.updateKeyHash(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash)
            }

            UpdateRoot.rememberedEffect(composer, materializedContentModifier, setModifier)
            // Rows with a blank value are not shown
            val visibleDetails = this.details?.filter { !StringSplitter.isBlankText(it.value) }

            composer.L(-917966079)
            // empty is the sentinel that remembered values are compared against to decide whether
            // a click handler must be created.
            val empty = Composer.a.a
            // visibleDetails is null only when details is null. In that case no rows are drawn,
            // leaving the toolbar and the optional button.
            if (visibleDetails != null) {
                for (item in visibleDetails) {
                    val label = StringValues.resourceValue(item.labelResId)
                    val typographyLocal = ThemeHost.contextLocal
                    val labelStyle = (composer.w(typographyLocal) as TypographySet).bodyMedium
                    val itemColorsLocal = ThemeHost.systemBarsStyleLocal
                    val labelColor = (composer.w(itemColorsLocal) as ThemeColors2).textSecondary()
                    val rawValue = item.value
                    // The shown text is the normalizeDecimal form of the value, while the colour
                    // test below uses the raw value.
                    val displayValue = StringUtils.normalizeDecimal(rawValue)
                    val valueStyle = (composer.w(typographyLocal) as TypographySet).bodyMedium
                    // Every L call in this block and its branches is matched by a D on the same
                    // path, so whichever branch runs leaves the calls balanced.
                    composer.L(289344042)
                    val valueColor: Long
                    // Only the order-side row gets a signal colour. A raw value matching buy
                    // case-insensitively, such as BUY, is positive, and anything else, such as
                    // sell, is negative. Other rows use textPrimary.
                    if (item.labelResId == R.string.components_trading_order_detail_side) {
                        composer.L(-1172868377)
                        if (StringSplitter.equalsIgnoreCase(true, rawValue, "buy")) {
                            composer.L(-1172829751)
                            valueColor = (composer.w(itemColorsLocal) as ThemeColors2).positive()
                            composer.D()
                        } else {
                            composer.L(-1172778229)
                            valueColor = (composer.w(itemColorsLocal) as ThemeColors2).negative()
                            composer.D()
                        }

                        composer.D()
                    } else {
                        composer.L(-1172722894)
                        valueColor = (composer.w(itemColorsLocal) as ThemeColors2).textPrimary()
                        composer.D()
                    }

                    // When startGroupAndRemembered returns the empty sentinel, a new
                    // ClickLambda(2) is built and passed to composer.E. Otherwise the earlier
                    // object is used as the row's click handler.
                    var rememberedClick = GroupHelper.startGroupAndRemembered(1393919357, composer)
                    if (rememberedClick == empty) {
                        rememberedClick = ClickLambda(2)
                        composer.E(rememberedClick)
                    }

                    val onClick = rememberedClick as ResultSupplier<Unit>
                    composer.D()
                    // Each row passes the label with labelStyle and labelColor, onClick, and
                    // displayValue with valueStyle and valueColor. The remaining slots are left
                    // null, zero or false.
                    LabeledIconContent(
                        null,
                        label,
                        labelStyle,
                        labelColor,
                        onClick,
                        false,
                        displayValue,
                        0.0f,
                        0,
                        0.0f,
                        0.0f,
                        valueStyle,
                        valueColor,
                        null,
                        null,
                        null,
                        0.0f,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0.0f,
                        false,
                        0.0f,
                        composer,
                        24576,
                        805306368,
                        3072,
                        24635297
                    )
                }
            }

            composer.D()
            composer.L(-917947178)
            // The button sits inside the scrolling inner column, after all rows, and is drawn only
            // when showCancelOrderButton is true.
            if (this.showCancelOrderButton) {
                val buttonModifier = androidx.compose.foundation.layout.g.j(
                    androidx.compose.foundation.layout.i.d(baseModifier, 1.0f),
                    0.0f,
                    32.0f,
                    0.0f,
                    0.0f,
                    13
                )
                val cancelText = StringValues.resourceValue(R.string.spot_cancel_order)
                composer.L(-917939281)
                // A null onCancel falls back to a CancelLambda(1), built when composer.f() returns
                // the empty sentinel. Otherwise the value from composer.f() is cast and used.
                var cancelAction = this.onCancel
                if (cancelAction == null) {
                    composer.L(-917938754)
                    var rememberedCancel = composer.f()
                    if (rememberedCancel == empty) {
                        rememberedCancel = CancelLambda(1)
                        composer.E(rememberedCancel)
                    }

                    cancelAction = rememberedCancel as ResultSupplier<Unit>
                    composer.D()
                }

                composer.D()
                ActionButton.render(
                    buttonModifier,
                    null,
                    null,
                    cancelText,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ButtonStyle.Secondary,
                    null,
                    cancelAction,
                    composer,
                    6,
                    0,
                    6134
                )
            }

            // This D matches the L before the button block. The two J calls match the two s()
            // calls made for the outer and inner columns.
            composer.D()
            composer.J()
            composer.J()
        }
    }
}
