/*
 * Runs a confirmation step when invoked: it cancels the captured listener, reports a loading
 * state, hands the source's input list to the result callback, and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListBuilderAction implements ResultSupplier {
    public final ConfirmationListener val$session;
    public final Function1 val$onStart;
    public final Function1 val$onResult;
    public final ConfirmationUiState val$source;

    public ListBuilderAction(ConfirmationListener confirmationListener, Function1 function1, Function1 function12, ConfirmationUiState confirmationUiState) {
        this.val$session = confirmationListener;
        this.val$onStart = function1;
        this.val$onResult = function12;
        this.val$source = confirmationUiState;
    }

    @Override
    public final Object invoke() {
        ConfirmationListener confirmationListener = this.val$session;
        // A null listener is allowed and is skipped, but the two callbacks are called without a
        // null check.
        if (confirmationListener != null) {
            confirmationListener.onCancel();
        }
        // Loading is reported before the result, so onStart sees it first.
        this.val$onStart.invoke(ConfirmAction.Loading.INSTANCE);
        this.val$onResult.invoke(this.val$source.toInputList());
        return Unit.INSTANCE;
    }
}
