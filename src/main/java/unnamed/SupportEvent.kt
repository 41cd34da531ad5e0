/*
 * Sealed set of nine support-screen events; only TicketClicked and CloseTicketClicked carry a
 * ticket, and the rest are stateless data objects.
 */
package unnamed

internal sealed interface SupportEvent {
  data object ScreenResumed : SupportEvent
  data object ScreenStopped : SupportEvent
  data class TicketClicked(val ticket: TicketData) : SupportEvent
  data class CloseTicketClicked(val ticket: TicketData) : SupportEvent
  data object TicketDeletionConfirmed : SupportEvent
  data object TicketDeletionDismissed : SupportEvent
  data object RetryLoadClicked : SupportEvent
  data object ScrollEndReached : SupportEvent
  data object RefreshPulled : SupportEvent
}
