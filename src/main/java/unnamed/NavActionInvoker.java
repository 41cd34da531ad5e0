/*
 * Zero-argument callback whose variant, fixed at construction, selects one of six actions on the
 * stored receiver. Most variants send a fixed event, action or navigation request and return Unit.
 * Variant 2 instead returns the back stack entry's saved-state handle, and variant 3 returns a
 * filter selection.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;
import kotlin.Unit;

public final class NavActionInvoker implements ResultSupplier {
    public final int variant;
    public final Object receiver;

    public NavActionInvoker(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((ResultSupplier) this.receiver).invoke();
                return Unit.INSTANCE;
            case 1:
                CountrySearchEvent.ScrollEndReached scrollEndReached = CountrySearchEvent.ScrollEndReached.INSTANCE;

                ((CountryRegionViewModel) this.receiver).handleEvent(scrollEndReached);
                return Unit.INSTANCE;
            case 2:
                EntryState entryState = ((NavigationRequest) this.receiver).entryState;



                // The saved-state handle can be read only while the entry is attached and its
                // lifecycle is not DESTROYED. Before attachment or after destruction, an
                // IllegalStateException is thrown.
                if (entryState.attached) {
                    if (entryState.lifecycle.currentState == LifecycleRef.State.DESTROYED) {
                        throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    }
                    return ((EntryState.SavedStateModel) ((ModelProviders.Creator) null).create(entryState.owner, (ModelProviders.Factory) entryState.defaultFactory.getValue(), 4).get(Ye2.a.b(EntryState.SavedStateModel.class))).handle;
                }
                throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
            case 3:
                return ((FilterState) this.receiver).selection;
            case 4:
                ((SecurityViewModel) this.receiver).navigate(new ScreenNavigation(new Screen.EmailPhone(Screen.EmailPhone.Kind.EMAIL)));
                return Unit.INSTANCE;
            default:
                WithdrawFormAction.RefreshCommissionClicked refreshCommissionClicked =



                        WithdrawFormAction.RefreshCommissionClicked.INSTANCE;

                ((WithdrawalFormViewModel) this.receiver).handleAction(refreshCommissionClicked);
                // Variant 5 and any other value not handled above refresh the commission on the
                // withdrawal form.
                return Unit.INSTANCE;
        }
    }
}
