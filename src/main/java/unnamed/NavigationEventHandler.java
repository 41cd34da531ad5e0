/*
 * Routes one UI event, depending on the stored kind. Case 0 navigates to the confirm-domain
 * screen. Case 1 records the chosen wallet in the receive state and starts loading its networks.
 * Case 2 and the default wrap the payload in an intent or action for their view models.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 shared by four callbacks. kind picks the branch and fixes target's type: 0
 * MerchantDomainNavigator, 1 ReceiveViewModel, 2 TransactionDetailsViewModel2, any other
 * WithdrawalFormViewModel.
 */
public final class NavigationEventHandler implements Function1 {
    public final int kind;
    public final Object target;

    public NavigationEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                MerchantDomainAction navState = (MerchantDomainAction) p0;
                // Only ConfirmDomainAction is handled; any other MerchantDomainAction throws
                // NoMatchingBranchException.
                if (!(navState instanceof ConfirmDomainAction)) {
                    throw new NoMatchingBranchException(0);
                }
                Screen.MerchantConfirmDomain screen = ((ConfirmDomainAction) navState).screen;
                ((MerchantDomainNavigator) this.target).navigate(screen);
                return Unit.INSTANCE;
            }
            case 1: {
                DialogAction.WalletSelection.WalletDialogModel walletData = (DialogAction.WalletSelection.WalletDialogModel) p0;
                String network = walletData.currency;
                String networkIcon = walletData.currencyIconUrl;
                String walletUuid = walletData.uuid;
                String walletName = walletData.name;
                // Wallet fields are passed in SelectedWallet's order: uuid, name, currency, then
                // icon URL.
                SelectedWallet selectedWallet = new SelectedWallet(walletUuid, walletName, network, networkIcon);
                ReceiveViewModel this_viewModel = (ReceiveViewModel) this.target;
                StateStore mutableStateFlow = this_viewModel.state;
                // Compare-and-set loop: reread the state and rebuild the copy until no other
                // writer has changed it in between. Concurrent updates are therefore not lost, and
                // each retry starts from the latest state.
                while (true) {
                    Object expect = mutableStateFlow.getValue();
                    ReceiveScreenState newState = ReceiveScreenState.copy((ReceiveScreenState) expect, false, null, selectedWallet, null, null, null, null, ReceiveViewModel.getNetworkItems(), null, null, false, false, 7683);
                    if (mutableStateFlow.compareAndSet(expect, newState)) {
                        break;
                    }
                }
                // Reads the wallet back from the stored state. A null wallet or a null uuid skips
                // the network load entirely.
                SelectedWallet it = ((ReceiveScreenState) mutableStateFlow.getValue()).selectedWallet;
                if (it != null) {
                    String selectedUuid = it.uuid;
                    if (selectedUuid != null) {
                        // Requests networks for this uuid with WalletType.PERSONAL and
                        // OperationType.RECEIVE, within the view model's scope.
                        ResultStream conversionRate = this_viewModel.walletUseCase.execute(new GetNetworksByWalletUuidUseCaseData(selectedUuid, WalletType.PERSONAL, OperationType.RECEIVE, null), this_viewModel.viewModelScope);
                        // The result stream is wrapped by three FilteringFlow layers, each with
                        // its own collector bound to the view model. It is then handed to
                        // collectFlowWithDelay under walletsJobId.
                        FilteringFlow networkFlow = new FilteringFlow(conversionRate, new GetNetworksOnRunningCollector(null, this_viewModel), 0);
                        FilteringFlow conversionRate2 = new FilteringFlow(networkFlow, new NetworksResultCollector(null, this_viewModel), 0);
                        BaseViewModel.collectFlowWithDelay(this_viewModel, new FilteringFlow(conversionRate2, new NetworksCompletionCollector(null, this_viewModel), 0), this_viewModel.walletsJobId, null, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The clicked detail item is wrapped in a DetailIconClicked intent.
                DetailItem navUI = (DetailItem) p0;
                ((TransactionDetailsViewModel2) this.target).onIntent(new ScreenEvent2.DetailIconClicked(navUI));
                return Unit.INSTANCE;
            }
            default: {
                // The changed input is wrapped in an AdditionalInputChanged action.
                AdditionalInput it2 = (AdditionalInput) p0;
                ((WithdrawalFormViewModel) this.target).handleAction(new WithdrawFormAction.AdditionalInputChanged(it2));
                return Unit.INSTANCE;
            }
        }
    }
}
