package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 9 (GenerateAddressNavigator), 10 (WithdrawalScreenNavigator). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class AddressFactory implements Function1 {
    public final int kind;

    public AddressFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9:
                // The GenerateAddressNavigator binding: the presenter for Screen.GenerateAddress.
                return new GenerateAddressScreen((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.GenerateAddress.class), false);
            case 10:
                // The WithdrawalScreenNavigator binding: the presenter for Screen.Withdrawal.
                return new WithdrawalDestination((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Withdrawal.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
