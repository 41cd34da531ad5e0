/*
 * Draws a clear icon that, when clicked, sends an empty string to the supplied onValueChange
 * callback; it implements ComposableContent so it can render inside a lazy list item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

internal class ClearIconLambda (
    private val onValueChange: (String) -> Unit
) : ComposableContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The icon holds no text state of its own, so the owner of onValueChange is what actually
        // resets the value.
        val onClick: () -> Unit = { onValueChange("") }
        val modifier = Modifier.overscrollScrollable(onClick = onClick)
        TintedIcon(
            modifier = modifier,
            icon = R.drawable.ic_clear,
            tint = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            contentDescription = null,
        )
    }
}
