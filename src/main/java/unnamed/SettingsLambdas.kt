/*
 * Holds two shared composable lambdas. One shows a placeholder list inside a section scope. The
 * other shows a horizontally padded labeled row with a fixed title and an enabled edit action
 * whose click does nothing.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

internal object SettingsLambdas {
    val Placeholder: @Composable SectionScope.() -> Unit = @Composable { PlaceholderList() }
    val EditTitle: @Composable WeightScope.() -> Unit = @Composable {
        LabeledIconContent(modifier = Modifier.padding(horizontal = SmallSpacing), actionText = PlainText(
            text = "Title"
        ), actionTextRes = R.string.settings_ui_edit, onActionClick = {  }, enabled = true)
    }
}
