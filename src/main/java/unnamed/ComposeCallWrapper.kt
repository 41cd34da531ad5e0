/*
 * Recreates a call to ScreenLayout from values captured up front, so the same layout can be run
 * again later with a fresh Composer. The wrapper holds every ScreenLayout argument except the
 * composer. It is itself a function of (Composer, Int), so it can be stored and invoked wherever
 * such a function is expected.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class ComposeCallWrapper(private val modifier: Modifier,
                                  private val state: ScreenState,
                                  private val topContent: (Composer, Int) -> Unit,
                                  private val bottomContent: (Composer, Int) -> Unit,
                                  private val messageHost: (MessageHostState, Composer, Int) -> Unit,
                                  private val actionButton: (Composer, Int) -> Unit,
                                  private val actionButtonPosition: Int,
                                  private val isActionButtonDocked: Boolean,
                                  private val sideContent: (SideContentScope, Composer, Int) -> Unit,
                                  private val sideGesturesEnabled: Boolean,
                                  private val sideShape: SurfaceShape,
                                  private val sideElevation: Float,
                                  private val sideBackgroundColor: Long,
                                  private val sideContentColor: Long,
                                  private val scrimColor: Long,
                                  private val backgroundColor: Long,
                                  private val contentColor: Long,
                                  private val content: ScreenContent,
                                  private val changed: Int,
                                  private val changed1: Int) : Function2<Composer, Int, Unit> {
    // Called with the Composer to run under; the output is whatever ScreenLayout emits into that
    // composer.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Arguments go back in the order they were captured. The first flag word has its lowest
        // bit set before going through updateChangedFlags, and the second goes through
        // updateChangedFlags as it is.
        ScreenLayout(
            modifier,
            state,
            topContent,
            bottomContent,
            messageHost,
            actionButton,
            actionButtonPosition,
            isActionButtonDocked,
            sideContent,
            sideGesturesEnabled,
            sideShape,
            sideElevation,
            sideBackgroundColor,
            sideContentColor,
            scrimColor,
            backgroundColor,
            contentColor,
            content,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
