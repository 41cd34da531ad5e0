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
                return new SecuritySessionsPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SettingsSecurityActiveSessions.class), false);
            case 8:
                // The ReceiveScreenContract binding: the presenter for Screen.Receive.
                return new ReceiveScreenHandler((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Receive.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
