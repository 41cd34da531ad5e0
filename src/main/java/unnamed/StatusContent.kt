package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Draws the content matching the [StatusButtonState] of the button.
 * @param onAction passed to the content of the [StatusButtonState.Confirm] state
 * @param stateHolder holds the model shown in the [StatusButtonState.Completed] state
 */
class StatusContent(
    val onAction: () -> Unit,
    val stateHolder: MutableState<*>,
) : QuadFunction<NavigationEvent, StatusButtonState?, Composer, Int, Unit> {
    /**
     * event is not read; only state decides which content is drawn.
     */
    override fun invoke(
        event: NavigationEvent,
        state: StatusButtonState?,
        composer: Composer,
        changed: Int,
    ) {
        // A state outside these four values fails through ComposerErrors.unmatchedBranch instead
        // of drawing nothing.
        when (state) {
            StatusButtonState.Confirm -> {
                composer.L(2017890575)
                confirmContent(onAction, composer, 0)
                composer.D()
            }
            StatusButtonState.Completed -> {
                composer.L(2017893423)
                // Completed assumes stateHolder holds a ReviewAnswerUiModel; any other value
                // throws ClassCastException here.
                resultContent(stateHolder.value as ReviewAnswerUiModel, composer, 0)
                composer.D()
            }
            StatusButtonState.Waiting -> {
                composer.L(2017896186)
                waitingContent(0, composer)
                composer.D()
            }
            // no state: an empty placeholder filling the available space
            null -> {
                composer.L(2017897617)
                emptyPlaceholder(composer, androidx.compose.foundation.layout.i.d(androidx.compose.ui.e.a.a, 1.0f))
                composer.D()
            }
            else -> throw ComposerErrors.unmatchedBranch(2017888734, composer)
        }
    }
}
