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
                return new SupportNewTicketRoute((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SupportNewTicket.class), false);
            case 9:
                // The PinCodeRouter binding: the presenter for Screen.PinCodeEnter.
                return new PinCodeEnterNavigator((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.PinCodeEnter.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
