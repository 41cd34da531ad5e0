/*
 * Function1 whose branch is picked by kind. Each branch casts target to a different type and then
 * either forwards the argument to it or builds a value from it, so kind and target must be paired
 * correctly at construction.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda2 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchLambda2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                DialogAction2 result = (DialogAction2) obj;
                // Only the confirmation dialog case is accepted; any other DialogAction2 throws
                // NoWhenBranchMatchedException.
                if (!(result instanceof DialogAction2.ShowConfirmationDialog)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                DialogAction.Confirmation config = ((DialogAction2.ShowConfirmationDialog) result).confirmation;
                ((SettingsAccountDeletingSink) target).handleConfirmation(config);
                return Unit.INSTANCE;
            case 1:
                ActionBase snapshot = (ActionBase) obj;
                // The action argument is ignored, and each call returns a new callback wrapping
                // the BooleanState.
                return new AccountDismissCallback((BooleanState) target);
            case 2:
                ResendCodeTimerAction action = (ResendCodeTimerAction) obj;
                // ActionNone is matched by equals before the type test and leads to a retry.
                // ShowConfirmationDialog5 passes its config on, and anything else throws.
                boolean areEqual = action.equals(ActionNone.INSTANCE);
                ScreenModel delegate = (EmailPhoneScreen) target;
                if (areEqual) {
                    delegate.onRetry();
                } else if (action instanceof ShowConfirmationDialog5) {
                    delegate.handleEffect(((ShowConfirmationDialog5) action).config);
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 3:
                int groupId = ((Integer) obj).intValue();
                // Returns whatever the group lookup gives for that id.
                return ((MatchGroupList) target).group(groupId);
            case 4:
                int historyTab = ((Integer) obj).intValue();
                OrdersEvent.ShowFullTradeHistoryButtonClicked tradingHistory = new OrdersEvent.ShowFullTradeHistoryButtonClicked(historyTab);
                ((OrderHistoryViewModel) target).handleIntent(tradingHistory);
                return Unit.INSTANCE;
            case 5:
                ((Boolean) obj).booleanValue();
                ((ResultSupplier) target).invoke();
                return Unit.INSTANCE;
            default:
                HashMap hashmap = (HashMap) obj;
                ((MapConsumer) target).accept(hashmap);
                return Unit.INSTANCE;
        }
    }
}
