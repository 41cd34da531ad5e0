/*
 * Lazy list item that renders a full-width InputField. The text and label come from the
 * constructor, and each change is forwarded to the caller's onValueChange.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.InputFieldComposables.InputField

class TextFieldItem(
    val text: String,
    val onValueChange: (String) -> Unit,
    val label: UiText
) : ComposableContent {
    @Composable
    override fun LazyItemScope.invoke() {
        InputField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = onValueChange,
            label = label,
        )
    }
}
