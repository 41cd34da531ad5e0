/*
 * Eight no-argument actions chosen by kind, each acting on a target cast to its branch's type;
 * every branch that does not throw returns Unit. Kinds 0 and 6 send a wallet selection dialog
 * effect, carrying a callback built on the same view model. Kinds 1 to 3 post one fixed intent
 * each. Kind 4 recomputes a page switcher's enabled state and notifies its listener, kind 5 sets a
 * value to true, and any other kind opens a web view screen at a fixed address.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;
import kotlin.Unit;

public final class NavigationAction implements ResultSupplier {
    public final int kind;
    public final Object target;

    public NavigationAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AutoWithdrawalSelectWallet selectWallet = AutoWithdrawalSelectWallet.INSTANCE;
                AutoWithdrawalViewModel autoWithdrawalViewModel = (AutoWithdrawalViewModel) this.target;
                // The check compares the singleton with itself, so the dialog effect is sent each
                // time kind 0 runs.
                if (selectWallet.equals(AutoWithdrawalSelectWallet.INSTANCE)) {
                    autoWithdrawalViewModel.sendEffect(new WalletSelectionDialogModel(new DialogAction.WalletSelection(null, new DialogAction.WalletSelection.WalletFiltersDialogModel(null, null, null, null, null, null, Boolean.TRUE, 127), false, new DispatchFunction2(autoWithdrawalViewModel, 0), 5)));
                    break;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            case 1:
                ApiWhitelistEvent event = ApiWhitelistEvent.Refresh.INSTANCE;
                ApiWhitelistViewModel apiWhitelistViewModel = (ApiWhitelistViewModel) this.target;
                apiWhitelistViewModel.onIntent(event);
                break;
            case 2:
                ConvertHistoryViewModel convertHistoryViewModel = (ConvertHistoryViewModel) this.target;
                convertHistoryViewModel.onIntent(HistoryEvent.CancelAllApproved.instance);
                break;
            case 3:
                ((MerchantsViewModel) this.target).onIntent(MerchantListEvent.RefreshPulled.INSTANCE);
                break;
            case 4:
                PageSwitcher pageSwitcher = (PageSwitcher) this.target;
                // Enabled only while the switcher is active and has more than one page: active
                // with 1 page gives false, active with 3 gives true.
                pageSwitcher.control.enabled = pageSwitcher.active && pageSwitcher.pageCount() > 1;
                FunctionReferenceBase listener = pageSwitcher.control.listener;
                // The listener is optional; when set it must be a ResultSupplier, and it runs
                // after enabled is updated, so it sees the new value.
                if (listener != null) {
                    ((ResultSupplier) listener).invoke();
                    break;
                }
                break;
            case 5:
                ((lE1) this.target).setValue(Boolean.TRUE);
                break;
            case 6:
                StakingSelectWallet stakingSelectWallet = StakingSelectWallet.INSTANCE;
                StakingFormViewModel stakingFormViewModel = (StakingFormViewModel) this.target;
                if (stakingSelectWallet.equals(StakingSelectWallet.INSTANCE)) {
                    // Same flow as kind 0, but for the staking form, with TRUE placed in a
                    // different filter slot and the callback built with kind 6.
                    stakingFormViewModel.sendEffect(new WalletSelectionDialogKey(new DialogAction.WalletSelection(null, new DialogAction.WalletSelection.WalletFiltersDialogModel(null, null, null, null, Boolean.TRUE, null, null, 223), false, new DispatchFunction(stakingFormViewModel, 6), 5)));
                    break;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            default:
                // Kind 7 and also any negative kind or kind above 7 reach this branch.
                TradingOverviewNavigator tradingOverviewNavigator = (TradingOverviewNavigator) this.target;
                tradingOverviewNavigator.navigateToWebView(new Screen.WebView("https://exchange.example/fees/trading"));
                break;
        }
        return obj;
    }
}
