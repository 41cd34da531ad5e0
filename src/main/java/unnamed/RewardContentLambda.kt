/*
 * Composable reward header for a lazy list item. A column stacks a gift image, a centered title
 * and a centered body text, then a row of two equal-width slots. Each slot passes state.isLoading
 * to AnimatedShimmer, which picks between a ContentSlot2 placeholder and AwardsTasksContent. Both
 * slots receive identical arguments, so they show the same content. navigator is only passed
 * through to the slot content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

class RewardContentLambda(
    val state: AwardCenterState,
    val navigator: LazyItemScope,
) {
    @Composable
    operator fun invoke() {
        // The 120 dp top padding pushes the whole block down from the top of its item.
        Column(
            Modifier
                .padding(top = 120.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageWidget(
                res = R.drawable.ic_gift_awards
            )
            // The title keeps 8 dp of space below it before the body text.
            Text(
                text = stringResource(R.string.ui_text_we_offer_reward),
                modifier = Modifier.padding(bottom = 8.dp),
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title,
            )
            Text(
                text = stringResource(R.string.ui_text_upon_successful_completion),
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            // Once loading ends, IntrinsicSize.Max makes the row as tall as its tallest child so
            // both cells line up. While loading, the row gets no height constraint.
            Row(
                Modifier
                    .padding(top = 24.dp)
                    .then(
                        if (!state.isLoading) Modifier.height(IntrinsicSize.Max)
                        else Modifier
                    ),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // A weight of 1f on each slot splits the width left after the 14 dp gap. For
                // example, a 300 dp row gives each slot (300 − 14) / 2 = 143 dp.
                AnimatedShimmer(
                    modifier = Modifier.weight(1f),
                    isLoad = state.isLoading,
                    ifload = {
                        ContentSlot2(navigator)
                    },
                    ifNotload = {
                        AwardsTasksContent(state, navigator)
                    }
                )
                // The arguments are the same as in the first slot, so this cell switches between
                // placeholder and content at the same moment.
                AnimatedShimmer(
                    modifier = Modifier.weight(1f),
                    isLoad = state.isLoading,
                    ifload = {
                        ContentSlot2(navigator)
                    },
                    ifNotload = {
                        AwardsTasksContent(state, navigator)
                    }
                )
            }
        }
    }
}
