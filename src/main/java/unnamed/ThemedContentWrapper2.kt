/*
 * Wraps a lazy list item in a back handler and then renders contentBlock in the given scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler

@Composable
fun ThemedContentWrapper2(
    scope: LazyItemScope,
    content: () -> Unit,
    contentBlock: @Composable (LazyItemScope) -> Unit
) {
    val isImeVisible = InsetsHolder.current().imeInsets.isVisibleState.value
    val inputController = LocalInputController.current
    // Keyed on IME visibility, content and the input controller, so the callback is rebuilt
    // whenever the keyboard shows or hides or either of the other inputs changes.
    val onBackPressedCallback = remember(isImeVisible, content, inputController) {
        BackPressAction(isImeVisible, content, inputController)
    }
    BackHandler(onBack = onBackPressedCallback)

    contentBlock(scope)
}
