/*
 * Function object that, when invoked with a Composer, calls StakingFormSectionLayout with every
 * captured value in constructor order. The changedHandle argument is not used; the flags passed on
 * are the captured changedFlags with bit 0x1 set, run through updateChangedFlags.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StakingFormSection(
    val viewState: RowScope,
    val isLoading: Boolean,
    val onBack: () -> Unit,
    val theme: ThemeStyle,
    val modifier: Modifier,
    val isVisible: Boolean,
    val content: (Composer, Int) -> Unit,
    val showBalance: Boolean,
    val config: ColorTokens,
    val navigator: NavigationHandler,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedHandle: Int) {
        StakingFormSectionLayout(
            viewState,
            isLoading,
            onBack,
            theme,
            modifier,
            isVisible,
            content,
            showBalance,
            config,
            navigator,
            composer,
            updateChangedFlags(changedFlags or 0x1)
        )
    }
}
