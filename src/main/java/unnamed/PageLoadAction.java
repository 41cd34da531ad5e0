/*
 * Three parameterless actions, chosen by kind, with first and second cast to whatever each branch
 * needs. Kind 0 unchecks a selection flag and snapshots the add-address form state into a payout
 * task model. It then sends that model through the view model's navigator and collects the
 * resulting flow with running, result and completion hooks. Kind 1 passes an action result to a
 * one-argument function. Any other kind runs a supplier, then a config callback when one is set.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageLoadAction implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public PageLoadAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SelectionFlags) this.first).setChecked(false);
                AddEditAddressAutoWithdrawalViewModel viewModel = (AddEditAddressAutoWithdrawalViewModel) this.second;
                MutableStateFlow stateFlow = viewModel.state;
                AddAddressState addAddressState = (AddAddressState) stateFlow.getValue();
                WalletUiModel3 selectedCoin = addAddressState.selectedCoin;
                // Coin and network values become null when nothing is selected, so the payout
                // model may carry nulls.
                String coinUuid = selectedCoin != null ? selectedCoin.uuid : null;
                String coinCurrency = selectedCoin != null ? selectedCoin.currency : null;
                NetworkInfo networkInfo = addAddressState.selectedNetwork;
                String networkCode = networkInfo != null ? networkInfo.code : null;
                String address = addAddressState.address.a;
                String amount = addAddressState.amount.a;
                // Finds the index of the first selected frequency, or -1 when none is selected.
                // For example, items that are unselected, selected, selected give 1.
                Iterator<NetworkListItem> it = addAddressState.possibleFrequencies.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().selected) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                Number number = index;
                // -1 turns into a null frequency name. Any other index picks the matching entry of
                // ComposeScope.ITEMS, so that list must hold at least as many entries as the
                // possible frequencies.
                if (index == -1) {
                    number = null;
                }
                ComposeScope frequency = number != null ? (ComposeScope) ComposeScope.ITEMS.get(number.intValue()) : null;
                String frequencyName = frequency != null ? frequency.name : null;
                String minimumAmount = addAddressState.minimumAmount.a;
                Boolean notificationsToEmail = addAddressState.isNotificationsSendToEmailEnabled;
                Boolean alwaysSendMaxBalance = addAddressState.isAlwaysSendMaxBalance;
                PayoutTaskModel payoutTaskModel = new PayoutTaskModel(26, notificationsToEmail, alwaysSendMaxBalance, coinUuid, networkCode, coinCurrency, address, frequencyName, minimumAmount, amount);
                // The screen type is read from a fresh state value, not from the addAddressState
                // snapshot taken above.
                ScreenType screenType = ((AddAddressState) stateFlow.getValue()).screenType;
                ModifyPayoutTaskUseCaseData modifyPayoutTaskUseCaseData = new ModifyPayoutTaskUseCaseData(payoutTaskModel, screenType);
                Flow resultFlow = viewModel.navigator.execute(modifyPayoutTaskUseCaseData, viewModel.viewModelScope);
                AddEditAddressOnRunningContinuation onRunning = new AddEditAddressOnRunningContinuation(viewModel, null);
                // The onEach calls nest, so for each emission the running hook runs first, then
                // the result hook, then the complete hook. Collection starts only in
                // launchCollect, in the view model's launch context.
                Flow runningFlow = FlowKt.onEach(resultFlow, onRunning);
                AddEditAddressOnResultContinuation onResult = new AddEditAddressOnResultContinuation(viewModel, null);
                Flow resultHandlingFlow = FlowKt.onEach(runningFlow, onResult);
                AddEditAddressOnCompleteContinuation onComplete = new AddEditAddressOnCompleteContinuation(viewModel, null);
                ViewModelFlows.launchCollect(viewModel, FlowKt.onEach(resultHandlingFlow, onComplete), viewModel.launchContext, null, 6);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke((ActionResult) this.second);
                return Unit.INSTANCE;
            default:
                ResultSupplier resultSupplier = (ResultSupplier) this.first;
                // The supplier always runs, and the config callback runs after it only when it is
                // non-null.
                resultSupplier.invoke();
                ResultSupplier<Unit> callback = ((ConfigRenderer) this.second).config.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
