package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (KycStopperRoute), 6 (SecurityScreenNavigator). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class KycFactory implements Function1 {
    public final int kind;

    public KycFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The KycStopperRoute binding: the presenter for Screen.KycStopper.
                return new KycStopperDestination((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.KycStopper.class), false);
            case 6:
                // The SecurityScreenNavigator binding: the presenter for Screen.SettingsSecurity.
                return new SecuritySettingsNavigator((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SettingsSecurity.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
