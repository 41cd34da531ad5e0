/*
 * Route holder for the SupportNewTicket screen whose callback ignores the received ticket's
 * contents and navigates back on every ticket event.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

public class SupportNewTicketRoute(
    router: NavRouter,
    screenClass: KClass<Screen.SupportNewTicket>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SupportNewTicket>(router, screenClass, clearArgsOnRead),
    SupportNewTicketCallback {

    override fun onEvent(ticket: TicketDto) {
        navigateBack()
    }
}
