/*
 * Supplies three composable bodies for an awards screen, each stored in a ComposableLambdaHolder
 * under a fixed integer key: a background image, plus two lazy-list items, a KYC warning banner
 * and a tasks heading. Every body first tests its changed bitmask and composer.t(). When both
 * match, it calls composer.y() and emits nothing. Otherwise it builds its modifier, resolves
 * strings and theme values, and draws.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

internal object AwardsComposables {

    // Each holder pairs a fixed group key with the content it renders.
    @JvmField
    val awardsBackground = ComposableLambdaHolder(false, 552756963, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            // The no-argument body keeps only the two low bits: changed = 2 gives 2 and may take
            // this branch, while changed = 3 gives 3 and draws.
            composer.y()
        } else {
            ImageWidget(
                androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
                R.drawable.awards_background,
                null,
                null,
                ContentScaleMode.Fill,
                0.0f,
                null,
                composer,
                24582,
                108
            )
        }
        Unit
    })

    @JvmField
    val kycWarning = ComposableLambdaHolder(false, -909115982, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            // Item bodies mask with 0x11: changed = 16 gives 16 and may take this branch, while 17
            // gives 17 and 0 gives 0, so both of those draw.
            composer.y()
        } else {
            val sized = Modifier.fillParentPaddings(0.05f)
            val spacing = Dimens.SmallSpacing
            // The same SmallSpacing value goes into the second and fourth slots around 28f, so
            // those two slots always match.
            val padded = androidx.compose.foundation.layout.g.j(sized, spacing, 28f, spacing, 0.0f, 8)
            val textColor = LocalThemeHost.currentSystemBarsStyle(composer).bannerTextColor()
            // The banner message is resolved through StringResources.resourceValue without the
            // composer, unlike the tasks heading, which uses ComposeUtils.stringResource.
            ThemedBanner(
                padded,
                NoticeIcon.Warning(0),
                null,
                StringResources.resourceValue(R.string.components_awards_pass_kyc_must_pass),
                null,
                0.0f,
                null,
                0L,
                null,
                textColor,
                null,
                null,
                null,
                composer,
                0,
                0,
                7668
            )
        }
        Unit
    })

    @JvmField
    val tasksTitle = ComposableLambdaHolder(false, -2135486066, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val padded = androidx.compose.foundation.layout.g.j(Modifier, Dimens.SmallSpacing, 28f, 0.0f, 14f, 4)
            val text = ComposeUtils.stringResource(R.string.components_awards_tasks, composer)
            val style = (composer.w(LocalThemeHost.typography) as ThemeTypography).title
            TextStyleText(
                text,
                padded,
                (composer.w(LocalThemeHost.colors) as ThemeColors).primaryText(),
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
                style,
                composer,
                0,
                0,
                65528
            )
        }
        Unit
    })
}
