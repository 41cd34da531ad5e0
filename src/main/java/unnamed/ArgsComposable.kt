package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows an ActionIcon whose click callback is a ResetCallback built from 0, content and args.
 */
class ArgsComposable(args: kotlin.Array<kotlin.Any?>, content: IntState) {

    @Composable
    operator fun invoke() {
        // The callback is recreated only when another argument array is passed.
        val onClick = remember(args) { ResetCallback(0, content, args) }
        ActionIcon(onClick)
    }

    private val args: kotlin.Array<kotlin.Any?>
    private val content: IntState

    init {
        this.args = args
        this.content = content
    }
}
