/*
 * Sealed set of intents: screen start with an optional awards-task config, a go click, answer text
 * changes and a send-answer click.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface OverviewIntent {
    data class ScreenStarted(
        val config: Screen.AwardsTaskDetails?
    ): OverviewIntent

    data object GoClicked: OverviewIntent
    data class AnswerChanged(
        val value: String
    ): OverviewIntent

    data object SendAnswerClicked: OverviewIntent

}
