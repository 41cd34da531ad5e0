/*
 * Zero-argument callback that runs one fixed action, chosen by the variant stored at construction.
 * Variants 0, 2, 3, 4 and the default send a singleton event or intent to a view model. Variant 1
 * calls another ResultSupplier. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements ResultSupplier {
    /**
     * Any value other than 0 to 4 reaches the default, which dismisses ticket deletion on the
     * support tickets view model.
     */
    public final int variant;
    public final Object receiver;

    public ActionInvoker(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AccountSecurityEvent.TerminateAllSessionsClicked terminateAllSessionsClicked =
                        AccountSecurityEvent.TerminateAllSessionsClicked.INSTANCE;

                ((ActiveSessionsViewModel) this.receiver).onIntent(terminateAllSessionsClicked);
                return Unit.INSTANCE;
            case 1:
                ((ResultSupplier) this.receiver).invoke();
                return Unit.INSTANCE;
            case 2:
                LanguageMenuIntent languageMenuIntent = LanguageMenuIntent.INSTANCE;

                ((LanguageMenuViewModel) this.receiver).handleIntent(languageMenuIntent);
                return Unit.INSTANCE;
            case 3:
                StatisticsEvent.ShowDateFilterDialogClicked showDateFilterDialogClicked =
                        StatisticsEvent.ShowDateFilterDialogClicked.INSTANCE;

                ((MerchantStatisticsViewModel2) this.receiver).onAction(showDateFilterDialogClicked);
                return Unit.INSTANCE;
            case 4:
                PaymentHistoryIntent.SearchToggled searchToggled =


                        PaymentHistoryIntent.SearchToggled.INSTANCE;

                ((PaymentsHistoryViewModel) this.receiver).handleIntent(searchToggled);
                return Unit.INSTANCE;
            default:
                SupportEvent.TicketDeletionDismissed ticketDeletionDismissed =


                        SupportEvent.TicketDeletionDismissed.INSTANCE;

                ((SupportTicketsViewModel) this.receiver).handleAction(ticketDeletionDismissed);
                return Unit.INSTANCE;
        }
    }
}
