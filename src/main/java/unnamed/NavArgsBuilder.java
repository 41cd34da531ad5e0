package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry and graph builders. kind selects what is built:
 * 6 (AutoConvertSettingsNavigator) and 7 (SupportChatNavigation), whose presenters get their Screen class
 * and do not clear their arguments on read; 10 (the shared personal graph, SharedGraphs.SharedPersonalGraph): the personal account.
 */
public final class NavArgsBuilder implements Function1 {
    public final int kind;

    public NavArgsBuilder(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6:
                // The AutoConvertSettingsNavigator binding: the presenter for Screen.SettingsMerchantAutoConvert.
                return new AutoConvertSettingsPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SettingsMerchantAutoConvert.class), false);
            case 7:
                // The SupportChatNavigation binding: the presenter for Screen.SupportChat.
                return new SupportChatPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SupportChat.class), false);
            case 10:
                ScreenComposables2.showPersonalScreen((ScreenEntryPoint) obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
