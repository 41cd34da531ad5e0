package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 6 (SecurityEnableTwoFaNavigation). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class ListItemFactory implements Function1 {
    public final int kind;

    public ListItemFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6:
                // The SecurityEnableTwoFaNavigation binding: the presenter for Screen.SecurityEnableTwoFa.
                return new SecurityEnableTwoFaScreen((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SecurityEnableTwoFa.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
