/*
 * Holds fixed composable lambdas as properties, so callers reuse the same instances as content
 * slots: three for lazy-list items, one for an indicator scope and two plain ones.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object SignUpComposables {

    val loadingDotsContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Four ChatScreenDot placeholders stacked 20 dp apart in a full-width column.
            repeat(4) {
                ChatScreenDot()
            }
        }
    }

    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * Renders nothing, for slots that take item content but should stay blank.
     */
    val emptyContent: @Composable LazyItemScope.() -> Unit = {
    }

    /**
     * Passes indicatorContent a 40 dp circle, RoundedCornerShape(50) being a 50 percent corner
     * radius, filled with the placeholder colour and pushed 10 dp down.
     */
    val tokenLabelContent: @Composable IndicatorScope.() -> Unit = {
        indicatorContent(
            modifier = Modifier
                .padding(top = 10.dp)
                .size(40.dp)
                .background(appColors.placeholder, RoundedCornerShape(50))
        )
    }

    val progressContent: @Composable () -> Unit = {
        ProgressIndicators.Spinner(color = appColors.accent)
    }

    val arrowIconContent: @Composable () -> Unit = {
        TintedIcon(icon = R.drawable.ic_up_arrow)
    }

}
