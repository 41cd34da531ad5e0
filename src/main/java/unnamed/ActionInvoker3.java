/*
 * Runs one of eight zero-argument UI actions chosen by `kind`, each on the single `target` object
 * stored at construction. `target` is cast to the type that the chosen branch expects, so a kind
 * paired with the wrong target fails with a ClassCastException when invoked. Most branches fire an
 * intent, event, callback or navigation and return Unit; kind 1 returns a value instead.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker3 implements ResultSupplier {
    public final int kind;
    public final Object target;

    public ActionInvoker3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HistoryEvent.CancelAllClicked cancelAll = HistoryEvent.CancelAllClicked.instance;
                ((ConvertHistoryViewModel) this.target).onIntent(cancelAll);
                return Unit.INSTANCE;
            case 1:
                // Reads the calendar state's current month on each call, so callers always get the
                // latest value rather than a snapshot taken at construction.
                return (CalendarMonth) ((CalendarState) this.target).monthState.getValue();
            case 2:
                ((ActionItem) this.target).getOnClick().invoke();
                return Unit.INSTANCE;
            case 3:
                MerchantListEvent.CreateMerchantClicked createMerchant = MerchantListEvent.CreateMerchantClicked.INSTANCE;
                ((MerchantsViewModel) this.target).onIntent(createMerchant);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
            case 5:
                UiText.Str message = TextBuilders.plainText(UiText.companion, "NOT IMPLEMENTED REPORT ME");
                BaseViewModel.showMessage$default((SpotSelectionViewModel) this.target, message, null, null, 14);
                return Unit.INSTANCE;
            case 6:
                UnstakingInfoContent unstakingInfo = UnstakingInfoContent.INSTANCE;
                ((EventSink) this.target).emit(unstakingInfo);
                return Unit.INSTANCE;
            // Handles kind 7 and also any unlisted kind value, opening the assets screen built
            // from the trade account type's code.
            default:
                Screen.Assets assets = new Screen.Assets(AccountType.TRADE.code);
                ((TradingOverviewNavigator) this.target).navigateToAssets(assets);
                return Unit.INSTANCE;
        }
    }
}
