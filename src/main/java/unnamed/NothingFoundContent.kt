/*
 * Shows a centered "nothing found" message under a 16 dp spacer, in secondary text color and body
 * style.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Declared as a value of LazyItemScope content type so it can be passed directly as item(content =
 * ...).
 */
internal val NothingFoundContent: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(16.dp)

    Text(
        text = UiText.resource(R.string.ui_input_nothing_found).compose(),
        modifier = Modifier.fillMaxWidth(),
        color = LocalThemeColors.current.secondaryText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body,
    )
}
