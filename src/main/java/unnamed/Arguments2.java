package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 3 (HistoryNavigator), 4 (AutoWithdrawalAddressNavigation), 5 (SupportNavigator). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class Arguments2 implements Function1 {
    public final int kind;

    public Arguments2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 3:
                NavRouter router3 = (NavRouter) obj;
                return new TransactionsHistoryRouter(router3, Reflection.getOrCreateKotlinClass(Screen.TransactionsHistory.class), false);
            case 4:
                // The AutoWithdrawalAddressNavigation binding: the presenter for Screen.AddEditAddressAutoWithdrawal.
                NavRouter router4 = (NavRouter) obj;
                return new AutoWithdrawalAddressPresenter(router4, Reflection.getOrCreateKotlinClass(Screen.AddEditAddressAutoWithdrawal.class), false);
            case 5:
                // The SupportNavigator binding: the presenter for Screen.SupportTickets.
                NavRouter router5 = (NavRouter) obj;
                return new SupportTicketsPresenter(router5, Reflection.getOrCreateKotlinClass(Screen.SupportTickets.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
