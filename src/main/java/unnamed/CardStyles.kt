/*
 * Holds one reusable lazy-list item body: a full-width column painted with the current system bars
 * background colour whose only child is a fixed vertical gap.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * The lambda is created once and shared by every caller, but the background colour is read from
 * ThemeHost again each time the item composes.
 */
object CardStyles {
    /**
     * Full-width column on the theme background holding a 20 dp spacer.
     */
    val cardContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeHost.currentSystemBarsStyle.background, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // As the column's only child, this spacer makes the whole item 20 dp tall, so it works
            // as a coloured band between list items.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
