/*
 * Renders the spot orders tab bar, kept in step with a pager: an Open tab labelled with the open
 * count when positive, a History tab, and an optional history icon. A tab click scrolls the pager
 * in a coroutine and reports the index. The selected tab and the indicator both read
 * pagerState.currentPage.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import kotlinx.coroutines.launch

@Composable
fun SpotOrdersTabsContent(
  onTabSelected:
    (index: Int) -> Unit,
  onHistoryClick: ((Int) -> Unit)?,
  pagerState: PagerState,
  openCount: Int
) {
  val scope = rememberCoroutineScope()
  // With openCount 3 the first label is the open string followed by " (3)"; with 0 or less no
  // suffix is added.
  val tabs =
    listOf(
      stringResource(R.string.spot_order_tab_open) +
        if (openCount > 0) " ($openCount)" else "",
      stringResource(R.string.spot_order_tab_history)
    )

  // Interaction sources are recreated whenever the label list changes, which happens when
  // openCount changes the first label.
  val tabStates = remember(tabs) { tabs.map { MutableInteractionSource() } }

  Column {
    Spacer(Modifier.height(10.dp))
    Row(
      modifier = Modifier.background(LocalAppColors.current.surface, RectangleShape),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The weight lets the tabs take the row's remaining width beside the history icon.
      Row(modifier = Modifier.weight(1.0f, fill = true)) {
        TabRow(
          selectedTabIndex = pagerState.currentPage,
          modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding),
          containerColor = LocalAppColors.current.surface,
          contentColor = LocalAppColors.current.iconPrimary,
          indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
              Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            )
          },
          divider = {}
        ) {
          tabs.forEachIndexed { index, title ->
            Tab(
              selected = pagerState.currentPage == index,
              onClick = {
                scope.launch { pagerState.animateScrollToPage(index) }
                onTabSelected(index)
              },
              text = { Text(title) },
              interactionSource = tabStates[index]
            )
          }
        }
      }

      // The icon is shown only when a history callback is supplied, and a click passes the page
      // shown at that moment.
      if (onHistoryClick != null) {
        Column {
          TintedIcon(
            Modifier.padding(end = 16.dp)
              .appClickable(onClick = { onHistoryClick(pagerState.currentPage) }),
            R.drawable.ic_history,
            LocalAppColors.current.iconPrimary
          )
        }
      }
    }

    HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
  }
}
