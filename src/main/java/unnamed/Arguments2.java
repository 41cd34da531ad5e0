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
                return new TransactionsHistoryRouter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.TransactionsHistory.class), false);
            case 4:
                // The AutoWithdrawalAddressNavigation binding: the presenter for Screen.AddEditAddressAutoWithdrawal.
                return new AutoWithdrawalAddressPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.AddEditAddressAutoWithdrawal.class), false);
            case 5:
                // The SupportNavigator binding: the presenter for Screen.SupportTickets.
                return new SupportTicketsPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.SupportTickets.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
