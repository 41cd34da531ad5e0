/*
 * Builds the walkthrough screen from the static page list: a skip button, a horizontal pager, a
 * row of page dots and one action button. All of these read the same pager state, so swipes and
 * button taps keep the dots, the label and the finish choice in step. The screen calls back into
 * the view only for skip and finish; page turns stay inside the composable.
 */
@file:JvmName("OnboardingViewKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import kotlinx.coroutines.launch

/**
 * The onboarding walkthrough: the pages of [OnboardingPages] side by side. Skip leaves at once;
 * the button under the pages turns the page, and on the last page finishes.
 */
@Composable
fun Screen(view: OnboardingView) {
    // Pages come from the static list, not from a view model's state.
    val pages = OnboardingPages.onboardingPages
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val scope = rememberCoroutineScope()
    val colors = ThemeHost.LocalColors.current
    val typography = ThemeHost.LocalTypography.current
    // Recomputed on each recomposition from currentPage, so it follows swipes as well as button
    // taps. For example, with three pages it is true only on index 2.
    val isLastPage = pagerState.currentPage == pages.lastIndex

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(16.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // Skip calls the view at once, from any page, without turning pages.
            TextButton(onClick = view::onSkipClicked) {
                Text(text = stringResource(R.string.components_onboarding_skip), style = typography.s14M, color = colors.accent)
            }
        }
        // weight(1f) lets the pager take all the height left between the skip button and the dots.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
            val page = pages[index]
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(page.imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(240.dp)
                )
                Spacer(Modifier.height(32.dp))
                Text(
                    text = stringResource(page.headerText),
                    style = typography.t26DB,
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(page.contentText),
                    style = typography.t16,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // One 8 dp dot per page, so the row grows with the page list.
            repeat(pages.size) { index ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(8.dp)
                        .background(
                            if (index == pagerState.currentPage) colors.accent else colors.textDisabled,
                            CircleShape
                        )
                )
            }
        }
        Button(
            onClick = {
                if (isLastPage) {
                    view.onFinishClicked()
                } else {
                    // Scrolling runs in the composition's coroutine scope because
                    // animateScrollToPage suspends. It goes to currentPage + 1, which is never
                    // past the last page, since the last page finishes instead.
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The label switches with isLastPage, so the finishing button reads continue and every
            // earlier one reads next.
            Text(stringResource(if (isLastPage) R.string.ui_buttons_continue else R.string.ui_buttons_next))
        }
    }
}
