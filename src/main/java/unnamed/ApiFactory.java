package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 4 (ApiIntegrationNavigator), 5 (StakedListView). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class ApiFactory implements Function1 {
    public final int kind;

    public ApiFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 4:
                // The ApiIntegrationNavigator binding: the presenter for Screen.SettingsMerchantApiIntegration.
                return new MerchantApiIntegrationSettings((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SettingsMerchantApiIntegration.class), false);
            case 5:
                // The StakedListView binding: the presenter for Screen.StakedList.
                return new StakedListRouter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.StakedList.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
