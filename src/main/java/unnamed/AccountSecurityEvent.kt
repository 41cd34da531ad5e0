/*
 * Events a screen sends: pull-to-refresh, ending every session, or ending one session by uuid.
 */
package unnamed

internal sealed interface AccountSecurityEvent {

    data object RefreshPulled : AccountSecurityEvent

    data object TerminateAllSessionsClicked : AccountSecurityEvent

    data class SessionTerminateClicked(
        val uuid: String,
    ) : AccountSecurityEvent
}
