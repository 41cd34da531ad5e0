/*
 * Lays out a modal dialog. Optional title and subtitle text become remembered composable slots,
 * which are handed to ModalDialog.show together with the footer's confirm slot, the theme colors
 * and a rounded shape.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal object ScaffoldLayout {
    @JvmStatic
    @Composable
    fun Scaffold(
        modifier: Modifier = Modifier,
        visibility: UiText.VisibilityConfig,
        title: UiText?,
        subtitle: UiText?,
        content: (@Composable () -> Unit)?,
        background: (@Composable () -> Unit)?,
        trailing: DialogAction,
        footer: DialogAction,
        header: DialogSettings = DialogSettings(7, false, false),
    ) {
        // A null title or subtitle passes null for that slot instead of a remembered lambda.
        val titleSlot = if (title == null) {
            null
        } else {
            ComposableLambdas.remember(-1602130364, TitleSlotLambda(title), currentComposer)
        }
        val textSlot = if (subtitle == null) {
            null
        } else {
            ComposableLambdas.remember(-666538098, TextSlotLambda(subtitle), currentComposer)
        }
        val value = ThemeLocals.systemBarsStyle.current.colors.value
        val shape = CornerShapes.rounded(10)
        // The confirm slot is built from footer and visibility, while trailing goes to
        // ModalDialog.show separately as its first argument.
        val composableLambda = ComposableLambdas.remember(
            -108871964,
            ConfirmSlotLambda(footer, visibility),
            currentComposer,
        )
        ModalDialog.show(
            trailing,
            composableLambda,
            modifier,
            background,
            null,
            titleSlot,
            textSlot,
            shape,
            value,
            0L,
            0L,
            0L,
            0.0f,
            header,
        )
    }
}
