/*
 * Deferred action chosen by id: ids 0 and 1 pass the stored value to a callback, id 2 calls a
 * callback with an empty string and then runs a follow-up supplier, and any other id performs a
 * text action with the view model's current state. Each path returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredActionRunner implements ResultSupplier {
    public final int id;
    public final Object primary;
    public final Object secondary;

    public DeferredActionRunner(int id, Object primary, Object secondary) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((Function1) this.primary).invoke((DropProvider) this.secondary);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.primary).invoke((ScanAction) this.secondary);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.primary).invoke("");
                ((ResultSupplier) this.secondary).invoke();
                return Unit.INSTANCE;
            default:
                // The state value is cast to String, wrapped as UI text and passed with the view
                // model's message host.
                ReceiveQrViewModel userStateViewModel = (ReceiveQrViewModel) this.secondary;
                UiTextActions.perform((Context) this.primary, new UiText.Str((String) userStateViewModel.state.getValue()), userStateViewModel.messageHost, null, null, 28);
                return Unit.INSTANCE;
        }
    }
}
