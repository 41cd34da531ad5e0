/*
 * Renders a fixed-height bordered row that behaves like a drop-down field. The text and the
 * chevron share textColor, and the whole row, not just the chevron, calls onClick. It keeps no
 * state, so the caller supplies the text to show and opens the choice itself.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * A field that is not typed in but chosen: it shows the chosen value (or a hint) with a chevron,
 * and a tap opens the choice.
 */
@Composable
fun SelectableInputField(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp,
    textStyle: TextStyle,
    iconSize: Dp,
    textColor: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(height)
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(10.dp))
            .appClickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left over by the icon, so the chevron always
        // sits at the right edge.
        Text(text = text, style = textStyle, color = textColor, modifier = Modifier.weight(1f))
        TintedIcon(Modifier.size(iconSize), R.drawable.ic_chevron_down, textColor)
    }
}
