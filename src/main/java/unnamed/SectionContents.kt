/*
 * Supplies reusable lazy-list item bodies for a screen's sections: a services heading, a divider,
 * an earn-money header, and an earn-money header followed by placeholder rows. Each is a
 * composable lambda with a LazyItemScope receiver, so callers can pass it straight as a list
 * item's content. All of them use ScreenHorizontalPadding for their side insets.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object SectionContents {

    val SERVICES_TITLE: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.services),
            modifier = Modifier.padding(horizontal = ScreenHorizontalPadding).padding(bottom = 12.dp),
            color = LocalAuraColors.current.textMain,
            style = LocalAuraTypography.current.heading
        )
    }

    /**
     * The divider's height reuses ScreenHorizontalPadding, so the vertical gap matches the side
     * inset.
     */
    val DIVIDER: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator(
            modifier = Modifier.height(ScreenHorizontalPadding)
        )
    }

    val EARN_MONEY_TITLE: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            Modifier.padding(top = 24.dp, bottom = 12.dp).padding(horizontal = ScreenHorizontalPadding),
            UiText.resource(R.string.earn_money)
        )
    }

    /**
     * Bottom padding is 14dp here instead of the 12dp in EARN_MONEY_TITLE.
     */
    val EARN_MONEY_LIST: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            Modifier.padding(top = 24.dp, bottom = 14.dp).padding(horizontal = ScreenHorizontalPadding),
            UiText.resource(R.string.earn_money)
        )

        // Three placeholder rows
        repeat(3) {
            val itemModifier = Modifier.padding(horizontal = ScreenHorizontalPadding)
            ListItemStub(
                if (it != 0) itemModifier.padding(top = 12.dp) else itemModifier,
                true,
                "",
                title = " ",
                subtitle = " ",
                onClick = remember { {} }
            )
        }
    }
}
