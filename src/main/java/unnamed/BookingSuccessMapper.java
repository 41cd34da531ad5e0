package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 3 (WithdrawalSettingsArgs). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class BookingSuccessMapper implements Function1 {
    public final int kind;

    public BookingSuccessMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 3:
                // The WithdrawalSettingsArgs binding: the presenter for Screen.AutoWithdrawalWhitelist.
                return new WithdrawalSettingsPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.AutoWithdrawalWhitelist.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
