/*
 * Draws a card body with an image loaded from a URL beside a stacked title and description. Both
 * texts use the theme's primary text colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TitleDescriptionContent(
    val imageUrl: String,
    val title: String,
    val description: String
) {
    @Composable
    operator fun invoke(scope: LayoutScope) {
        // A 12 dp padding surrounds the whole content, and the column aligns it to the top start.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                UrlImage(size = 24, url = imageUrl)
                // An 8 dp start padding separates the texts from the image, and the column centres
                // them vertically in the row.
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = title,
                        color = LocalAppColors.current.primaryText,
                        style = LocalAppTypography.current.subtitle
                    )
                    // A 4 dp spacer separates the title, in subtitle style, from the description,
                    // in caption style.
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = description,
                        color = LocalAppColors.current.primaryText,
                        style = LocalAppTypography.current.caption
                    )
                }
            }
        }
    }
}
