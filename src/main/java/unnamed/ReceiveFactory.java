package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (WithdrawalRouter). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class ReceiveFactory implements Function1 {
    public final int kind;

    public ReceiveFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The WithdrawalRouter binding: the presenter for Screen.WithdrawalResult.
                return new WithdrawalRouter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.WithdrawalResult.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
