package unnamed

sealed interface DateFilterDialogEvent {

    /**
     * Carries the dialog config that the receiver uses to open the date filter.
     */
    data class ShowDateFilterDialog(val config: MerchantStatisticsFilterDialog) : DateFilterDialogEvent
}
