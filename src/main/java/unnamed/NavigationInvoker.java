package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 6 (OverviewNavigator). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class NavigationInvoker implements Function1 {
    public final int kind;

    public NavigationInvoker(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6:
                // The OverviewNavigator binding: the presenter for Screen.Overview.
                return new OverviewNavigator((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Overview.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
