package unnamed

import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Button with a leading icon and a text; onClick is called only while enabled.
 */
@Composable
fun TerminateAllButton(
    modifier: Modifier,
    icon: Int,
    text: UiText,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(painterResource(icon), contentDescription = null)
        Text(text = text.compose())
    }
}
