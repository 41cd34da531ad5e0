package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.belvirel.bundle.R

object SubmitSuccessScreens {
    fun NavigateBackButton(
        handler: ConfirmDomainSuccessHandler,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.p(226794349)
        // Only when bits 6 of changed are clear is the handler compared: K is used when bit 8 is
        // clear, k otherwise. The result ORs 4 when it differs and 2 otherwise. Example: changed 0
        // with an equal handler gives 2.
        val dirty =
            if ((changed and 6) == 0) {
                val handlerChanged =
                    if ((changed and 8) == 0) restartComposer.K(handler) else restartComposer.k(handler)
                (if (handlerChanged) 4 else 2) or changed
            } else {
                changed
            }
        // With dirty bits 3 equal to 2 and t() true, y() runs and nothing is recomposed.
        if ((dirty and 3) == 2 && restartComposer.t()) {
            restartComposer.y()
        } else {
            restartComposer.L(247358226)
            // The remembered callback is rebuilt only when the handler changed.
            val invalid = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && restartComposer.k(handler))
            var onBack = restartComposer.f()
            // A Composer.a.a slot means nothing was stored yet, so a first pass always stores
            // navigateBack.
            if (invalid || onBack === Composer.a.a) {
                onBack = handler::navigateBack
                restartComposer.E(onBack)
            }
            restartComposer.V(false)
            @Suppress("UNCHECKED_CAST")
            SubmitSuccessContent(onBack as () -> Unit, restartComposer, 0)
        }
        // Runs after both branches, so the restart block is set even when the body was skipped. It
        // keeps the original changed.
        restartComposer.X()?.restartBlock = ComposableRestarter(changed, 2, handler)
    }

    fun SubmitSuccessContent(
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.p(-299157523)
        // Same scheme as above: 4 when onClick differs under k, 2 when equal, or changed as given
        // if bits 6 are set.
        val dirty =
            if ((changed and 6) == 0) {
                (if (restartComposer.k(onClick)) 4 else 2) or changed
            } else {
                changed
            }
        if ((dirty and 3) == 2 && restartComposer.t()) {
            restartComposer.y()
        } else {
            restartComposer.w(UiLocals.localMetrics)
            // The bottom system inset is read once and subtracted from the card area height below.
            val bottomInset = InsetsHolder.Factory.current(restartComposer).systemInsets.insets().bottom
            val modifier = Modifier

            // Screen column
            val screenModifier =
                applyInsetsPadding(
                    androidx.compose.foundation.layout.i.c(modifier, 1.0f),
                    topInsets(restartComposer),
                )
            val arrangement = Arrangements.top
            val screenPolicy = columnPolicy(arrangement, Alignments.Defaults.start, restartComposer, 0)
            val screenKeyHash = restartComposer.P
            val screenLocals = restartComposer.Q()
            val screenNodeModifier = androidx.compose.ui.c.c(restartComposer, screenModifier)
            val createNode = UiNode.Setters.create
            restartComposer.s()
            // Each node follows the same order: s(), then l(createNode) when O is true or C()
            // otherwise, then policy, locals, key hash and modifier. The three nodes nest and are
            // closed together at the end.
            if (restartComposer.O) {
                restartComposer.l(createNode)
            } else {
                restartComposer.C()
            }
            val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
            setNodeValue(restartComposer, screenPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Setters.setLocalMap
            setNodeValue(restartComposer, screenLocals, setLocalMap)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash is applied only on creation or when the slot differs from the current
            // P.
            if (restartComposer.O || restartComposer.f() != screenKeyHash) {
                applyKeyHash(screenKeyHash, restartComposer, screenKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Setters.setModifier
            setNodeValue(restartComposer, screenNodeModifier, setModifier)

            val colorsLocal = ThemeLocals.colors
            val closeColor = (restartComposer.w(colorsLocal) as ThemeColors).background()
            val closeTint = ButtonTint.Custom((restartComposer.w(colorsLocal) as ThemeColors).secondary())
            val closeIcon: Int? = R.drawable.ic_close
            // Moves dirty bits 0xe up 9 places into 0x1c00. Example: dirty 4 gives 0x800, which
            // both buttons receive for onClick.
            val clickFlags = (dirty shl 9) and 0x1c00
            TopBarButton(
                modifier, null, false, null, closeColor, 0L, null, 0f, 0f, 0f, closeIcon, false, null, onClick,
                null, null, null, null, false, null, 0, null, null, null, 0f, null, null, closeTint, null, false,
                null, null, restartComposer, 6, clickFlags, 0, 0, 2013256686, 1,
            )

            // Card container
            val fullWidth = androidx.compose.foundation.layout.i.c(modifier, 1.0f)
            val areaBackground = (restartComposer.w(colorsLocal) as ThemeColors).background()
            val rectangle = BoxShapes.rectangle
            // Example: a screen height of 800 dp, a toolbarHeight of 56 and a bottomInset of 24
            // give a height of 720.
            val areaModifier =
                androidx.compose.foundation.layout.i.e(
                    androidx.compose.foundation.a.a(fullWidth, areaBackground, rectangle),
                    (
                        (restartComposer.w(LocalConfiguration) as Configuration).screenHeightDp -
                            Dimens.toolbarHeight -
                            bottomInset
                    ).toFloat(),
                )
            val horizontalPadding = Spacing.horizontal
            val boxModifier = androidx.compose.foundation.layout.g.h(areaModifier, horizontalPadding, 0f, 2)
            val boxPolicy = boxPolicy(Alignments.Defaults.center, false)
            val boxKeyHash = restartComposer.P
            val boxLocals = restartComposer.Q()
            val boxNodeModifier = androidx.compose.ui.c.c(restartComposer, boxModifier)
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.l(createNode)
            } else {
                restartComposer.C()
            }
            setNodeValue(restartComposer, boxPolicy, setMeasurePolicy)
            setNodeValue(restartComposer, boxLocals, setLocalMap)
            if (restartComposer.O || restartComposer.f() != boxKeyHash) {
                applyKeyHash(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
            }
            setNodeValue(restartComposer, boxNodeModifier, setModifier)

            // Card content column
            val shadowed = withShadow(0f, 20f, 22f, ColorUtils.withAlpha(ColorUtils.shadowBase, 0.05f), modifier)
            val mediumSpacing = 16f
            val cardModifier =
                androidx.compose.foundation.layout.g.g(
                    androidx.compose.foundation.layout.i.d(
                        androidx.compose.foundation.a.a(
                            clipTo(shadowed, RoundedShapes.rounded(mediumSpacing)),
                            (restartComposer.w(colorsLocal) as ThemeColors).card(),
                            rectangle,
                        ),
                        1.0f,
                    ),
                    horizontalPadding,
                    56f,
                )
            // The card column centres children horizontally, unlike the screen column, which
            // starts them at the start edge.
            val cardPolicy = columnPolicy(arrangement, Alignments.Defaults.centerHorizontally, restartComposer, 48)
            val cardKeyHash = restartComposer.P
            val cardLocals = restartComposer.Q()
            val cardNodeModifier = androidx.compose.ui.c.c(restartComposer, cardModifier)
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.l(createNode)
            } else {
                restartComposer.C()
            }
            setNodeValue(restartComposer, cardPolicy, setMeasurePolicy)
            setNodeValue(restartComposer, cardLocals, setLocalMap)
            if (restartComposer.O || restartComposer.f() != cardKeyHash) {
                applyKeyHash(cardKeyHash, restartComposer, cardKeyHash, setKeyHash)
            }
            setNodeValue(restartComposer, cardNodeModifier, setModifier)

            AppImage(null, R.drawable.ic_submit_like, null, null, null, 0f, null, restartComposer, 0, 125)

            val largeSpacing = 32f
            // The title gets a top offset of largeSpacing (32). The subtitle gets 4 above and
            // mediumSpacing (16) as its fourth value.
            val titleModifier = androidx.compose.foundation.layout.g.j(modifier, 0f, largeSpacing, 0f, 0f, 13)
            val title = Strings.resource(R.string.merchant_create_submit_good, restartComposer)
            val titleColor = (restartComposer.w(colorsLocal) as ThemeColors).text()
            val typographyLocal = ThemeLocals.typography
            AppText(
                title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (restartComposer.w(typographyLocal) as ThemeTypography).title, restartComposer, 48, 0, 65528,
            )

            val subtitleModifier = androidx.compose.foundation.layout.g.j(modifier, 0f, 4f, 0f, mediumSpacing, 5)
            val subtitle = Strings.resource(R.string.merchant_create_submit_sub_text, restartComposer)
            val subtitleColor = (restartComposer.w(colorsLocal) as ThemeColors).text()
            val subtitleStyle = (restartComposer.w(typographyLocal) as ThemeTypography).subtitle
            AppText(
                subtitle, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0,
                false, 0, 0, null, subtitleStyle, restartComposer, 48, 0, 65016,
            )

            val message = Strings.resource(R.string.merchant_create_submit_message, restartComposer)
            val messageStyle = (restartComposer.w(typographyLocal) as ThemeTypography).body
            AppText(
                message, null, (restartComposer.w(colorsLocal) as ThemeColors).secondary(), 0L, null, null, null,
                0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, messageStyle, restartComposer, 0, 0, 65018,
            )

            val buttonModifier = androidx.compose.foundation.layout.g.j(modifier, 0f, largeSpacing, 0f, 0f, 13)
            val buttonText = Strings.text(R.string.ok_great)
            // The close button and this button both call onClick, so both leave through the same
            // callback.
            AppButton(
                buttonModifier, null, null, buttonText, true, false, null, null, null, null, null, null, null,
                onClick, restartComposer, 24582, clickFlags, 8166,
            )
            // Closes the card column, the box and the screen column.
            endNodes(restartComposer, true, true, true)
        }
        // Recorded after the group closes, whether or not the body ran, with the original changed.
        restartComposer.X()?.restartBlock = ContentRestarter(changed, 2, onClick)
    }
}
