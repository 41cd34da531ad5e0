/*
 * Packs eight no-argument callbacks into one class: the kind given at construction picks the
 * branch that invoke runs, and each branch casts the target to the type it needs. Most branches
 * send one fixed event or intent to a view model or navigator and return Unit. Kind 2 instead
 * returns whatever ServiceFactory.create builds from a Context, and kind 6 runs another
 * ResultSupplier but returns Unit rather than its result.
 */
package unnamed;

import android.content.Context;

import com.belvirel.corenavigation.Screen;
import kotlin.Unit;

public final class ActionRunnable implements ResultSupplier {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        // Any kind outside 0 to 6, negative or larger, falls to the default branch, so the target
        // must then be an UnlockTransactionViewModel or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ActiveSessionsViewModel) this.target).onIntent(AccountSecurityEvent.RefreshPulled.INSTANCE);
                return unitValue;
            case 1:
                ((ScreenNavigator) this.target).navigate(new Screen.TransactionsHistory(Screen.TransactionsHistory.Tab.BUSINESS));
                return unitValue;
            case 2:
                return ServiceFactory.create((Context) this.target);
            case 3:
                ((OrdersPaginatedViewModel) this.target).onEvent(TradeHistoryEvent.OpenOrdersScrollEndReached.INSTANCE);
                return unitValue;
            case 4:
                ((PaymentsHistoryViewModel) this.target).onEvent(PaymentHistoryIntent.PaymentDetailsDismissed.instance);
                return unitValue;
            case 5:
                ((StakingViewModel) this.target).onEvent(StakingEvent.UnstakeButtonClicked.INSTANCE);
                return unitValue;
            case 6:
                ((ResultSupplier) this.target).invoke();
                return unitValue;
            default:
                ((UnlockTransactionViewModel) this.target).onEvent(UnlockTransactionEvent.Triggered.INSTANCE);
                return unitValue;
        }
    }
}
