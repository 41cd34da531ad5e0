package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (CountryRegionPicker), 6 (PersonalNavigator). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class ScreenFactory implements Function1 {
    public final int kind;

    public ScreenFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The CountryRegionPicker binding: the presenter for Screen.CountryRegion.
                return new CountryRegionPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.CountryRegion.class), false);
            case 6:
                // The PersonalNavigator binding: the presenter for Screen.Personal.
                return new PersonalScreenNavigator((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Personal.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
