/*
 * Wraps an action so it runs only when the observed confirmation UI state is not loading;
 * otherwise the view model receives a back-while-loading event. Each call reads the state's
 * current value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConditionalInvoker implements ResultSupplier {
    public final MutableState elseAction;
    public final ResultSupplier lazyState;
    public final ConfirmationViewModel scope;

    public ConditionalInvoker(ConfirmationViewModel confirmationViewModel, ResultSupplier resultSupplier, MutableState mutableValue) {
        this.scope = confirmationViewModel;
        this.lazyState = resultSupplier;
        this.elseAction = mutableValue;
    }

    @Override
    public final Object invoke() {
        // While loading, back presses are reported to the view model instead of being handled directly.
        if (((ConfirmationUiState) this.elseAction.getValue()).isLoading) {
            this.scope.handleEvent(ConfirmAction.BackWhileLoadingClicked.INSTANCE);
            return Unit.INSTANCE;
        }
        // Reached only when isLoading is false. The wrapped supplier's result is discarded and
        // Unit is returned.
        this.lazyState.invoke();
        return Unit.INSTANCE;
    }
}
