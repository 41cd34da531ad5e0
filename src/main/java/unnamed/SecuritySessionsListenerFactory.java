package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 7 (SecuritySessionsListener), 8 (ReceiveScreenContract). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class SecuritySessionsListenerFactory implements Function1 {
    public final int kind;

    public SecuritySessionsListenerFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                // The SecuritySessionsListener binding: the presenter for Screen.SettingsSecurityActiveSessions.
                NavRouter router7 = (NavRouter) obj;
                return new SecuritySessionsPresenter(router7, Reflection.getOrCreateKotlinClass(Screen.SettingsSecurityActiveSessions.class), false);
            case 8:
                // The ReceiveScreenContract binding: the presenter for Screen.Receive.
                NavRouter router8 = (NavRouter) obj;
                return new ReceiveScreenHandler(router8, Reflection.getOrCreateKotlinClass(Screen.Receive.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
