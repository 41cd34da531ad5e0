/*
 * Dispatches picker content through an ActionDispatcher, with the mode fixed by the constructor
 * that built the instance. Mode 0, from the AutoWithdrawalViewModel constructor, reads the
 * networks from the current page state. It dispatches network picker content only when that list
 * is non-null. Mode 1, from the StakingFormViewModel constructor, always dispatches wallet list
 * content built from the dispatcher, the state and the view model.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

public final class DeferredLoadAction implements ResultSupplier {
    public final int mode;
    public final ActionDispatcher dispatcher;
    /**
     * Stored as the common base type and cast back to the concrete view model in the branch that
     * matches mode.
     */
    public final BaseEffectViewModel viewModel;
    public final MutableState state;

    public DeferredLoadAction(ActionDispatcher dispatcher, MutableState state, StakingFormViewModel viewModel) {
        this.mode = 1;
        this.dispatcher = dispatcher;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // In mode 0 the state must hold a PageState. A null networks list dispatches
                // nothing but still returns Unit.
                List<NetworkInfo> list = ((PageState) this.state.getValue()).networks;
                if (list != null) {
                    AutoWithdrawalViewModel autoWithdrawalViewModel = (AutoWithdrawalViewModel) this.viewModel;
                    ActionDispatcher actionDispatcher = this.dispatcher;
                    actionDispatcher.dispatch(new NetworkPickerContent(list, autoWithdrawalViewModel, actionDispatcher));
                }
                return Unit.INSTANCE;
            // Only the two constructors set mode, so this branch handles mode 1.
            default:
                StakingFormViewModel stakingFormViewModel = (StakingFormViewModel) this.viewModel;
                MutableState mutableState = this.state;
                ActionDispatcher actionDispatcher = this.dispatcher;
                actionDispatcher.dispatch(new WalletListContent(actionDispatcher, mutableState, stakingFormViewModel));
                return Unit.INSTANCE;
        }
    }

    public DeferredLoadAction(MutableState state, ActionDispatcher dispatcher, AutoWithdrawalViewModel viewModel) {
        this.mode = 0;
        this.state = state;
        this.dispatcher = dispatcher;
        this.viewModel = viewModel;
    }
}
