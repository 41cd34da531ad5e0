/*
 * Runs one of thirteen single-argument actions, chosen by kind, on arg, with target cast to the
 * type that action needs. Most branches wrap arg in an intent or navigation call. Several branches
 * replace a MutableStateFlow value through a compare-and-set retry loop. Kind 0 returns a String
 * and kind 7 returns Boolean.TRUE; every other kind returns Unit or throws.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappedEntryFunction implements Function1 {
    /**
     * Values 0 to 11 select branches; any other value runs the withdrawal-wallet branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first in the parameter list and kind second, which is the reverse of the
     * field order.
     */
    public MappedEntryFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) arg;
                AbstractReadOnlyMap selfMap = (AbstractReadOnlyMap) this.target;
                // Throws NullPointerException when target is null, before any formatting happens.
                selfMap.getClass();
                final StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Formats one entry as key=value. For example, key "a" with value 1 gives "a=1". A
                // key or a value that is the map itself prints as "(this Map)" instead.
                if (key == selfMap) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value != selfMap ? value : "(this Map)");
                return sb.toString();
            case 1:
                SettingsFormEvent.UseAccountEmailChecked useAccountEmailChecked = new SettingsFormEvent.UseAccountEmailChecked(((Boolean) arg).booleanValue());
                BalanceReportViewModel balanceReportViewModel = (BalanceReportViewModel) this.target;
                balanceReportViewModel.onIntent(useAccountEmailChecked);
                return Unit.INSTANCE;
            case 2:
                // Any argument that is not a CodeConfirmErrorModel, including null, is passed on
                // as null.
                CodeConfirmErrorModel codeConfirmErrorModel = arg instanceof CodeConfirmErrorModel ? (CodeConfirmErrorModel) arg : null;
                ((ConfirmationViewModel) this.target).updateAvailableMethods(codeConfirmErrorModel);
                return Unit.INSTANCE;
            case 3:
                ConvertResult convertResult = (ConvertResult) arg;
                // Only a WalletSelectionResult is accepted. Any other ConvertResult throws
                // NoWhenBranchMatchedException.
                if (!(convertResult instanceof WalletSelectionResult)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                DialogAction.WalletSelection walletSelection = ((WalletSelectionResult) convertResult).selection;
                ((ConvertNavigation) this.target).openWalletSelection(walletSelection);
                return Unit.INSTANCE;
            case 4:
                String query = (String) arg;
                CurrenciesViewModel currenciesViewModel = (CurrenciesViewModel) this.target;
                MutableStateFlow mutableStateFlow = currenciesViewModel.state;
                // Reads the current state, copies it with the new search query and stores the copy
                // with compareAndSet. If another writer changed the state in between, the loop
                // starts again.
                while (true) {
                    Object currentListState = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(currentListState, ListState.copy((ListState) currentListState, false, null, query, null, false, 27))) {
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                Resource.ResourceState.ResourceSuccess success = (Resource.ResourceState.ResourceSuccess) arg;
                DepthOfMarketViewModel depthOfMarketViewModel = (DepthOfMarketViewModel) this.target;
                // Depth updates are ignored while the view model is refreshing. Otherwise the asks
                // and bids are handed to a coroutine launched in viewModelScope.
                if (!depthOfMarketViewModel.isRefreshing) {
                    SocketMessage.DepthSocketMessageUpdateModel depthUpdate = (SocketMessage.DepthSocketMessageUpdateModel) success.data;
                    DepthModel depthModel = depthUpdate.data;
                    CoroutineLaunchers.launch(depthOfMarketViewModel.viewModelScope, null, null, new DepthOfMarketCollector(depthOfMarketViewModel, (List) depthModel.ask, (List) depthModel.bids, null), 3);
                }
                return Unit.INSTANCE;
            case 6:
                GenerateAddressResult generateAddressResult = (GenerateAddressResult) arg;
                // As in kind 3, only a ReceiveResult is accepted. Any other result throws
                // NoWhenBranchMatchedException.
                if (!(generateAddressResult instanceof ReceiveResult)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                Screen.Receive receive = ((ReceiveResult) generateAddressResult).screen;
                ((GenerateAddressNavigator) this.target).navigateToReceive(receive);
                return Unit.INSTANCE;
            case 7:
                // Dismisses for any state other than Settled, including null, and always returns
                // TRUE.
                boolean notSettled = ((SheetSettleState) arg) != SheetSettleState.Settled;
                CancelHandle cancelHandle = (CancelHandle) this.target;
                if (notSettled) {
                    cancelHandle.dismiss();
                }
                return Boolean.TRUE;
            case 8:
                Resource.ResourceState.ResourceSuccess success2 = (Resource.ResourceState.ResourceSuccess) arg;
                TradePairParams2 tradePairParams2 = (TradePairParams2) success2.data;
                final String pair = tradePairParams2.pair;
                final SupportViewModel supportViewModel = (SupportViewModel) this.target;
                // The state is written only when the new pair differs from selectedPair. In that
                // case compareAndSet is retried until the copy holding the new pair is stored.
                if (!Equality.areEqual(pair, ((SupportUiState) supportViewModel.stateFlow.getValue()).selectedPair)) {
                    MutableStateFlow mutableStateFlow2 = supportViewModel.stateFlow;
                    while (true) {
                        Object currentSupportState = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.compareAndSet(currentSupportState, SupportUiState.copy((SupportUiState) currentSupportState, null, 0, null, pair, 127))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Function1 function1 = (Function1) this.target;
                // Wraps the new text in DescriptionChanged and passes it to the target callback.
                PaymentFormEvent.DescriptionChanged descriptionChanged = new PaymentFormEvent.DescriptionChanged((String) arg);
                function1.invoke(descriptionChanged);
                return Unit.INSTANCE;
            case 10:
                SupportChatIntent.FileClicked fileClicked = new SupportChatIntent.FileClicked((SupportTicketFileUiModel) arg);
                ((SupportChatViewModel) this.target).handleIntent(fileClicked);
                return Unit.INSTANCE;
            case 11:
                TransactionsIntent.TransactionClicked transactionClicked = new TransactionsIntent.TransactionClicked((Transaction) arg);
                ((TransactionsHistoryViewModel) this.target).handleIntent(transactionClicked);
                return Unit.INSTANCE;
            default:
                // Builds a wallet model from the picked dialog entry and stores it in the
                // withdrawal state.
                DialogAction.WalletSelection.WalletDialogModel walletDialogModel = (DialogAction.WalletSelection.WalletDialogModel) arg;
                MutableStateFlow mutableStateFlow3 = ((WithdrawalFormViewModel) this.target).state;
                // Each retry re-reads the state and rebuilds the wallet model from the same dialog
                // values.
                while (true) {
                    Object currentWithdrawalState = mutableStateFlow3.getValue();
                    WithdrawalUiState withdrawalUiState = (WithdrawalUiState) currentWithdrawalState;
                    final String symbol = walletDialogModel.equivalentCurrencySymbol;
                    final Integer decimals = walletDialogModel.currencyDecimal;
                    final String iconUrl = walletDialogModel.currencyIconUrl;
                    final String uuid = walletDialogModel.uuid;
                    WalletUiModel4 walletUiModel4 = new WalletUiModel4(uuid, walletDialogModel.balance, walletDialogModel.currency, decimals, iconUrl, symbol, walletDialogModel.rate);
                    WalletUiModel4 currentWallet = withdrawalUiState.wallet;
                    // When the picked uuid matches the current wallet's uuid, only the wallet is
                    // replaced. Otherwise the copy also sets two fields to empty strings and one
                    // to FontResolver.create(), and the result goes through
                    // WithdrawalStates.recalculate. Both paths retry until compareAndSet succeeds.
                    if (Equality.areEqual(currentWallet != null ? currentWallet.uuid : null, uuid)) {
                        if (mutableStateFlow3.compareAndSet(currentWithdrawalState, WithdrawalUiState.copy(withdrawalUiState, false, null, null, walletUiModel4, null, null, null, null, null, false, null, null, false, false, null, null, false, null, null, null, null, false, 4194295))) {
                            return Unit.INSTANCE;
                        }
                    } else if (mutableStateFlow3.compareAndSet(currentWithdrawalState, WithdrawalStates.recalculate(WithdrawalUiState.copy(withdrawalUiState, false, null, null, walletUiModel4, null, null, null, "", null, false, FontResolver.create(), "", false, false, null, null, false, null, null, null, null, false, 4173895)))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
