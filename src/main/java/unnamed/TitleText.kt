/*
 * Draws an optional title as a white badge with rounded corners over the badge background color,
 * and draws nothing when the title is null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@Composable
fun TitleText(title: UiText?) {
    title?.let { uiText ->
        val modifier = Modifier
            .offset(x = (-12).dp, y = (-2).dp)
            .clip(RoundedCornerShape(16))
            .background(colorSet().badgeBackground, RectangleShape)
            .padding(horizontal = 8.dp)
            .zIndex(10f)
        Text(
            text = uiText.asString(),
            modifier = modifier,
            color = Palette.White,
            style = TypographySet.current.btn
        )
    }
}
