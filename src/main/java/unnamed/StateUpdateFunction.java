/*
 * Two one-argument callbacks that take a String. Kind 0 handles amount input on an add-address
 * screen: it validates the text against the selected network's minimum and maximum and the
 * selected coin's balance, then writes the truncated amount and the resolved error into the view
 * model's state, retrying until stateFlow.b accepts the update. Any other kind ignores its
 * argument and passes the state's address to the stored function.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateFunction implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public StateUpdateFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                AddEditAddressAutoWithdrawalViewModel addEditAddressAutoWithdrawalViewModel = (AddEditAddressAutoWithdrawalViewModel) this.receiver;
                ModifierColors amount = new ModifierColors(it, true, null);
                vI2 stateFlow = addEditAddressAutoWithdrawalViewModel.state;
                NetworkInfo networkInfo = ((AddAddressState) stateFlow.getValue()).selectedNetwork;
                Double d = null;
                // Each limit and the balance stays null when no network or coin is selected, and
                // validateRange receives those nulls as they are.
                Double d2 = networkInfo != null ? networkInfo.minAmount : null;
                NetworkInfo networkInfo2 = ((AddAddressState) stateFlow.getValue()).selectedNetwork;
                Double d3 = networkInfo2 != null ? networkInfo2.maxAmount : null;
                WalletUiModel3 walletUiModel3 = ((AddAddressState) stateFlow.getValue()).selectedCoin;
                if (walletUiModel3 != null) {
                    d = walletUiModel3.balance;
                }
                ModifierColors amount2 = FontResolver.validateRange(amount, d2, d3, d, false);
                Object value;
                AddAddressState addAddressState;
                ModifierColors<String> amount3;
                Context context;
                UiText error;
                AutoWithdrawalAddAddressErrors errors;
                // Each pass reads the current state again and builds a fresh copy from it; the
                // loop ends only when stateFlow.b returns true for the value read and that copy.
                do {
                    value = stateFlow.getValue();
                    addAddressState = (AddAddressState) value;
                    // The stored text is truncateDecimal(10, 8, it), while the validation above
                    // used the raw text.
                    amount3 = FontResolver.fromText(InputFieldComposables.truncateDecimal(10, 8, it));
                    context = (Context) this.argument;
                    error = amount2.error;
                    errors = addAddressState.errors;
                } while (!stateFlow.b(value, AddAddressState.copyWith(addAddressState, false, 0, 0, null, null, null, null, null, amount3, null, null, false, false, null, errors != null ? AutoWithdrawalAddAddressErrors.copy$default(errors, error != null ? error.resolve(context) : null, 11) : new AutoWithdrawalAddAddressErrors(error != null ? error.resolve(context) : null, 11), 16127)));
                return unitValue;
            default:
                String it2 = (String) obj;
                // The incoming string is not used; the address comes from the captured
                // WithdrawalUiState.
                String str = ((WithdrawalUiState) this.argument).address;
                ((Function1) this.receiver).invoke(str);
                return unitValue;
        }
    }
}
