package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 8 (SupportNewTicketCallback), 9 (PinCodeRouter). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class CardFactory implements Function1 {
    public final int kind;

    public CardFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                // The SupportNewTicketCallback binding: the presenter for Screen.SupportNewTicket.
                NavRouter router8 = (NavRouter) obj;
                return new SupportNewTicketRoute(router8, Reflection.getOrCreateKotlinClass(Screen.SupportNewTicket.class), false);
            case 9:
                // The PinCodeRouter binding: the presenter for Screen.PinCodeEnter.
                NavRouter router9 = (NavRouter) obj;
                return new PinCodeEnterNavigator(router9, Reflection.getOrCreateKotlinClass(Screen.PinCodeEnter.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
