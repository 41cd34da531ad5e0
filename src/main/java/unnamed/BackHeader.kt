/*
 * Draws a full-width header: a toolbar with a left-arrow navigation icon sits above a centered
 * Indicator, on the theme's block background at 70% opacity. The system back action and the
 * toolbar's navigation click both call the same onBack.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import androidx.activity.compose.BackHandler

@Composable fun BackHeader(onBack: () -> Unit) {
  // The wrapper is keyed on onBack, so it is rebuilt only when a different onBack is passed in.
  val backCallback = remember(onBack) { { onBack() } }
  // Enabled is fixed to true, so system back is taken over for as long as this header stays
  // composed.
  BackHandler(true, backCallback)
  Column(modifier = Modifier.fillMaxWidth().background(color = LocalThemeColors.current.blockBackground.copy(alpha = 0.7f),
      shape = RectangleShape), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
    Toolbar(navigationIcon = R.drawable.ic_left_arrow,
        modifier = Modifier.padding(end = 8.dp), onNavigationClick = onBack)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { Indicator() } } }
