/*
 * Composable lambda that lays out a network information block: a full-width padded layout holding
 * a localized heading and an annotated value built from label and description. invoke takes the
 * composer and the change flags from its two untyped arguments. It reads typography and color
 * holders from theme locals, then emits a layout node, setting its measure policy, locals,
 * composite key hash and modifier in that order, and then draws the two texts. The label and
 * description are fixed at construction and are read on each invocation.
 */
package unnamed

import androidx.compose.runtime.Composer

class SendNetworkContent(
    val label: String,
    val description: String?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Only the low two bits of the change flags are tested. For example, 6 and 3 is 2, so the
        // composer's check then decides whether this single call replaces the whole body.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = androidx.compose.foundation.layout
                .g
                .g(
                    androidx.compose.foundation.layout
                        .i
                        .d(
                            androidx.compose.ui.e.a,
                            1f
                        ),
                    Dimensions.SmallSpacing,
                    12
                )
            // Both casts throw ClassCastException if the locals hold other types. The typography
            // supplies the two text styles, and the colors supply the label and value colors.
            val materialTheme = composer.w(ThemeHost.contextLocal) as TypographySet
            val edgeInsetsValue = composer.w(ThemeHost.systemBarsStyleLocal) as ThemeColors2
            // Constraints built from top orientation and top vertical alignment; they are applied
            // later as the node's measure policy.
            val layoutModifier = LayoutConstraints.rememberConstraints(
                LayoutOrientation.Top,
                AlignmentConstants.TopVertical,
                composer,
                0
            )

            val currentComposer = composer
            val currentCompositeKeyHash = currentComposer.F()
            val resolvedCurrentCompositeKeyHash = currentCompositeKeyHash
            val contextLocalsAnchor = currentComposer.B()
            val resolvedContextLocalsAnchor = contextLocalsAnchor
            val localService = androidx.compose.ui.c.c(
                currentComposer,
                modifier
            )
            val varNotificationsSettingsRouter = NodeUpdateListener.Companion.nodeFactory
            // An applier must exist before a node is emitted; when this call returns null,
            // throwInvalidApplier is invoked.
            if (currentComposer.u() == null) {
                PkceTextUtils.throwInvalidApplier()
            }
            currentComposer.s()
            // Only one branch passes the node factory to the composer; the composer's check
            // chooses which branch runs.
            if (currentComposer.m()) {
                currentComposer.l(varNotificationsSettingsRouter)
            } else {
                currentComposer.C()
            }
            val mediasItem = currentComposer
            // The node setters are applied in this order: measure policy, then locals, then key
            // hash, then modifier.
            ComponentFactory.rememberedEffect(
                mediasItem,
                layoutModifier,
                NodeUpdateListener.Companion.setMeasurePolicy
            )
            ComponentFactory.rememberedEffect(
                mediasItem,
                resolvedContextLocalsAnchor,
                NodeUpdateListener.Companion.setLocals
            )
            val varTelegramDialog = NodeUpdateListener.Companion.setCompositeKeyHash
            // The key hash is written when the composer's check is true or the stored value
            // differs from the current hash; an unchanged hash is otherwise left as it is.
            if (mediasItem.m() || mediasItem.f() != resolvedCurrentCompositeKeyHash) {
                CompositeKeyUpdater.update(
                    resolvedCurrentCompositeKeyHash,
                    currentComposer,
                    resolvedCurrentCompositeKeyHash,
                    varTelegramDialog
                )
            }
            ComponentFactory.rememberedEffect(
                currentComposer,
                localService,
                NodeUpdateListener.Companion.setModifier
            )

            val valuesProvider = StringValues.stringResource(
                com.belvirel.bundle.R.string.components_wallet_send_network,
                composer
            )
            // The heading uses the localized send-network string, the label color and the
            // bodyMedium style; the other arguments are left unset.
            TextStyleText.plainText(
                valuesProvider,
                null,
                edgeInsetsValue.labelColor(),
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
                materialTheme.bodyMedium,
                composer,
                0,
                0,
                65530
            )
            // A null description is passed as an empty string, so the annotated value is still
            // built from the label.
            val annotatedValue = AnnotatedTextBuilder.build(label, description ?: "", composer)
            // The value text uses the value color and the bodyLarge style.
            TextStyleText.annotatedText(
                annotatedValue,
                null,
                edgeInsetsValue.valueColor(),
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
                null,
                materialTheme.bodyLarge,
                composer,
                0,
                0,
                131066
            )

            composer.J()
        }
        // Both branches return Unit.
        return Unit
    }
}
