package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 6 (TransferNavigator), 7 (MerchantSettingsRouter). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class Arguments3 implements Function1 {
    public final int kind;

    public Arguments3(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6:
                // The TransferNavigator binding: the presenter for Screen.Transfer.
                return new TransferSuccessSubscriber((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Transfer.class), false);
            case 7:
                // The MerchantSettingsRouter binding: the presenter for Screen.MerchantSettings.
                return new MerchantSettingsDestination((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.MerchantSettings.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
