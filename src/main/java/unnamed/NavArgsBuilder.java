package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 7 (SupportChatNavigation). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class NavArgsBuilder implements Function1 {
    public final int kind;

    public NavArgsBuilder(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                // The SupportChatNavigation binding: the presenter for Screen.SupportChat.
                NavRouter router7 = (NavRouter) obj;
                return new SupportChatPresenter(router7, Reflection.getOrCreateKotlinClass(Screen.SupportChat.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
