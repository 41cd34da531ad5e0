/*
 * Zero-argument action with three kinds: kind 0 starts the email/phone login screen, kind 1 runs
 * two actions in sequence, and any other kind forwards an event to an optional handler.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompositeAction implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Screen.EmailPhone screen = ((EmailPhoneScreen) second).getConfig();
                CountrySearchViewModel viewModel = (CountrySearchViewModel) first;
                // Without a screen config nothing changes and no event is emitted.
                if (screen != null) {
                    MutableStateHolder stateFlow;
                    Object current;
                    // Compare-and-set loop: it retries with the latest value whenever another
                    // writer changed the state between the read and the write, so no concurrent
                    // update is overwritten.
                    do {
                        stateFlow = viewModel.mutableState;
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, LoginState.copy((LoginState) current, null, null, null, null, true, 0, null, false, 239)));
                    // Emitted only after the state update has succeeded.
                    viewModel.emit(new OnScreenStartedEmailPhone(viewModel, screen, null));
                }
                return Unit.INSTANCE;
            // first runs before second; if first throws, second is skipped.
            case 1:
                ((ResultSupplier) first).invoke();
                ((ResultSupplier) second).invoke();
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) first;
                // A null handler makes this branch a no-op.
                if (function1 != null) {
                    function1.invoke((Event) second);
                }
                return Unit.INSTANCE;
        }
    }
}
