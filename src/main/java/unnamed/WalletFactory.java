package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (SourceOfRateRouter). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class WalletFactory implements Function1 {
    public final int kind;

    public WalletFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The SourceOfRateRouter binding: the presenter for Screen.SourceOfRate.
                return new SourceOfRateScreen((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SourceOfRate.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
