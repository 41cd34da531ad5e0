package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Adds only the callback interface; all arguments go straight to BaseScreenHolder2.
 */
public class SupportNewTicketRoute(
    tk: NavRouter,
    u: KClass<Screen.SupportNewTicket>,
    z: Boolean,
) : BaseScreenHolder2<Screen.SupportNewTicket>(tk, u, z),
    SupportNewTicketCallback {

    override fun onEvent(ticket: TicketDto) {
        navigateBack()
    }
}
