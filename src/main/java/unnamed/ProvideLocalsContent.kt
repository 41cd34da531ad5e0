/*
 * Inline composable that runs content with the Android composition locals of the given
 * AndroidComposeView, delegating to ProvideAndroidCompositionLocals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

@Composable
internal inline fun ProvideLocalsContent(
    owner: AndroidComposeView,
    noinline content: @Composable (() -> Unit),
) {
    ProvideAndroidCompositionLocals(owner, content)
}
