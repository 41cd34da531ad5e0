package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 7 (SupportScreenView). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class Arguments implements Function1 {
    public final int kind;

    public Arguments(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                // The SupportScreenView binding: the presenter for Screen.Support.
                return new SupportScreenPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Support.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
