/*
 * Single-argument callback whose classId selects one of eight behaviours over the captured f$0.
 * The behaviours are: swapping the auto-withdrawal wallet and loading its networks, guarded
 * callback and action calls, writing a boolean state, turning a date-type selection into a date
 * filter, forwarding picked files, mapping a commission response to a sorted priority list, and
 * forwarding withdrawal input. Only the commission branch returns a computed value, possibly null.
 * All other branches return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * f$0 holds whatever object the chosen branch casts it to, not only an auto-withdrawal view
     * model. A mismatch fails with ClassCastException inside invoke().
     */
    public DispatchFunction2(Object autoWithdrawalViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = autoWithdrawalViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                DialogAction.WalletSelection.WalletDialogModel model = (DialogAction.WalletSelection.WalletDialogModel) obj;
                String str = model.currency;
                String str2 = model.currencyIconUrl;
                WalletUiModel newWalletModel = new WalletUiModel(model.uuid, str, str2);
                AutoWithdrawalViewModel autoWithdrawalViewModel = (AutoWithdrawalViewModel) this.f$0;
                MutableStateHolder stateFlow;
                Object value;
                // The compare-and-set is retried until the wallet is swapped in without losing a
                // concurrent change to the rest of the state.
                do {
                    stateFlow = autoWithdrawalViewModel.stateFlow;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), AutoWithdrawalState.copy$default((AutoWithdrawalState) value, newWalletModel, null, null, null, false, null, 56)));
                // The uuid is read back from the state after the update, not taken from the new
                // model. It therefore reflects whatever the state holds at that moment.
                WalletUiModel walletUiModel = ((AutoWithdrawalState) stateFlow.getValue()).wallet;
                String str3 = walletUiModel != null ? walletUiModel.uuid : null;
                // With a uuid, the networks for that wallet are observed as a personal wallet
                // transaction. The results pass through three TransformingFlow stages built with
                // the running, error and completion continuations, and are collected under
                // uniqueIdA.
                if (str3 != null) {
                    BaseViewModel.collectFlowWithDelay$default(autoWithdrawalViewModel, new TransformingFlow(new TransformingFlow(new TransformingFlow(autoWithdrawalViewModel.hqStore.observe(new GetNetworksByWalletUuidUseCaseData(str3, AccountType.PERSONAL, TransactionType.WALLET, null), autoWithdrawalViewModel.viewModelScope), new GetNetworksOnRunningContinuation(autoWithdrawalViewModel, null), 0), new ErrorHandlerContinuation(autoWithdrawalViewModel, null), 0), new CompletionContinuation(autoWithdrawalViewModel, null), 0), autoWithdrawalViewModel.uniqueIdA, null, 6);
                }
                return Unit.INSTANCE;
            case 1:
                if (((ActiveState) obj).isActive()) {
                    ResultSupplier resultSupplier = (ResultSupplier) this.f$0;
                    if (resultSupplier != null) {
                        resultSupplier.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                CancelableScope scope = (CancelableScope) obj;
                ConditionalAction conditionalAction = (ConditionalAction) this.f$0;
                if (conditionalAction.state.enabled) {
                    conditionalAction.action.invoke();
                }
                return Unit.INSTANCE;
            // A null argument fails on unboxing; the value is boxed again before it is written to
            // the state.
            case 3:
                ((MutableState) this.f$0).setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                List dates = (List) obj;
                Function1 function1 = (Function1) this.f$0;
                // Linear search for the first selected entry; the index ends as -1 when none is
                // selected. For example, [unselected, selected, selected] gives 1.
                Iterator it = dates.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    } else if (((SelectableDateTypeUiModel) it.next()).selected) {
                        break;
                    } else {
                        index++;
                    }
                }
                // getOrNull turns -1 into null. A DateRangeState with its type and both dates null
                // is then sent.
                SelectableDateTypeUiModel selectableDateTypeUiModel = (SelectableDateTypeUiModel) CollectionUtils2.getOrNull(index, dates);
                if (selectableDateTypeUiModel == null) {
                    function1.invoke(new FilterModel.DateFilter.DateRangeState((FilterModel.DateFilter.DateFilterType) null, (LocalDate) null, (LocalDate) null));
                } else {
                    FilterModel.DateFilter.DateFilterType dateFilterType;
                    // Any type other than these three throws NoWhenBranchMatchedException.
                    switch (selectableDateTypeUiModel.type) {
                        case YESTERDAY:
                            dateFilterType = FilterModel.DateFilter.DateFilterType.Yesterday;
                            break;
                        case LAST_30_DAYS:
                            dateFilterType = FilterModel.DateFilter.DateFilterType.LastThirtyDays;
                            break;
                        case CUSTOM_PERIOD:
                            dateFilterType = FilterModel.DateFilter.DateFilterType.Period;
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    DateRange dateRange = selectableDateTypeUiModel.dateSelection;
                    // Start and end come from the entry's dateSelection, or stay null when it has
                    // none.
                    function1.invoke(new FilterModel.DateFilter.DateRangeState(dateFilterType, dateRange != null ? dateRange.start : null, dateRange != null ? dateRange.end : null));
                }
                return Unit.INSTANCE;
            case 5:
                List it2 = (List) obj;
                SupportChatViewModel supportChatViewModel = (SupportChatViewModel) this.f$0;
                // The bottom sheet is dismissed before the picked files are delivered, so the view
                // model receives the two events in that order.
                supportChatViewModel.handleIntent(SupportUiEvent.BottomSheetDismissRequested.INSTANCE);
                supportChatViewModel.handleIntent(new SupportUiEvent.FilesPicked(it2));
                return Unit.INSTANCE;
            case 6:
                CommissionResponse commissionResponse = (CommissionResponse) obj;
                CalcPriority highestPriority = null;
                Object result = null;
                // The result stays null when the response or its fees are missing. Otherwise each
                // fee level that is present is mapped together with its level tag.
                if (commissionResponse != null) {
                    CommissionConverter converter = ((CoroutineApiClient) this.f$0).scope;
                    converter.getClass();
                    CommissionFees fees = commissionResponse.fees;
                    if (fees != null) {
                        converter.feeMapper.getClass();
                        PriorityDto recommendedOption = fees.recommended;
                        CalcPriority recommendedPriority = recommendedOption != null ? FeePriorityMapper.toPriority(recommendedOption, CalcPriorityLevel.RECOMMENDED) : null;
                        PriorityDto economyOption = fees.economy;
                        CalcPriority economyPriority = economyOption != null ? FeePriorityMapper.toPriority(economyOption, CalcPriorityLevel.ECONOMY) : null;
                        PriorityDto highOption = fees.high;
                        CalcPriority highPriority = highOption != null ? FeePriorityMapper.toPriority(highOption, CalcPriorityLevel.HIGH) : null;
                        PriorityDto highestOption = fees.highest;
                        if (highestOption != null) {
                            highestPriority = FeePriorityMapper.toPriority(highestOption, CalcPriorityLevel.HIGHEST);
                            result = highestPriority;
                        }
                        // Missing fee levels are dropped before the rest are sorted.
                        List priorities = CollectionUtils2.sortedWith(ArrayUtils.filterNotNull(new CalcPriority[]{recommendedPriority, economyPriority, highPriority, highestPriority}), new CalcPriorityComparator(0));
                        // For example, fees with only economy and high present yield a two-item
                        // list, ordered by CalcPriorityComparator(0).
                        result = new CalcPriorityList(priorities);
                    }
                }
                return result;
            // The new additional input is wrapped as InputChanged and passed to the withdrawal
            // view model.
            default:
                ((WithdrawalViewModel) this.f$0).handleAction(new WithdrawalSummaryEvent.InputChanged((AdditionalInput) obj));
                return Unit.INSTANCE;
        }
    }
}
