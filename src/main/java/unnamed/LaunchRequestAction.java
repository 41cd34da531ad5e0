/*
 * Forwards a filter-dialog button press to the payments history view model. Each invoke sends a
 * new FilterDialogFabClicked intent that holds the three captured FilterOptions in constructor
 * order, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LaunchRequestAction implements ResultSupplier {
    public final PaymentsHistoryViewModel viewModel;
    public final FilterOptions firstOptions;
    public final FilterOptions secondOptions;
    public final FilterOptions thirdOptions;

    public LaunchRequestAction(PaymentsHistoryViewModel paymentsHistoryViewModel, FilterOptions filterOptions, FilterOptions filterOptions2, FilterOptions filterOptions3) {
        this.viewModel = paymentsHistoryViewModel;
        this.firstOptions = filterOptions;
        this.secondOptions = filterOptions2;
        this.thirdOptions = filterOptions3;
    }

    @Override
    public final Object invoke() {
        // The options sent are the ones captured at construction; they are not read again.
        this.viewModel.onIntent(new PaymentHistoryIntent.FilterDialogFabClicked(this.firstOptions, this.secondOptions, this.thirdOptions));
        return Unit.INSTANCE;
    }
}
