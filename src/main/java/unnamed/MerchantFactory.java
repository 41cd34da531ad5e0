package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 7 (MerchantNavigation), 8 (RowParams). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class MerchantFactory implements Function1 {
    public final int kind;

    public MerchantFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                // The RowParams binding: the presenter for Screen.StakingOffers.
                return new StakingOffersHandler((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.StakingOffers.class), false);
            case 7:
                // The MerchantNavigation binding: the presenter for Screen.MerchantDetails.
                return new MerchantDetailsNavigator((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.MerchantDetails.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
