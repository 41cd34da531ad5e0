package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (WithdrawalNavigator), 6 (SecurityAddWhitelistAddressObserver). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class SecurityWhitelistFactory implements Function1 {
    public final int kind;

    public SecurityWhitelistFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The WithdrawalNavigator binding: the presenter for Screen.Transitional.
                return new TransitionalDestination((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Transitional.class), false);
            case 6:
                // The SecurityAddWhitelistAddressObserver binding: the presenter for Screen.SecurityAddWhitelistAddress.
                return new AddWhitelistAddressPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SecurityAddWhitelistAddress.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
