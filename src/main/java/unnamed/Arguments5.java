package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (NavigationDestination). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class Arguments5 implements Function1 {
    public final int kind;

    public Arguments5(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The NavigationDestination binding: the presenter for Screen.AddIpWhitelist.
                return new AddIpWhitelistNavigation((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.AddIpWhitelist.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
