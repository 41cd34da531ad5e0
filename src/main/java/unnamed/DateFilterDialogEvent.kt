/*
 * Statistics effect carrying the merchant statistics filter dialog config to display.
 */
package unnamed

sealed interface DateFilterDialogEvent : StatisticsEffect {

    data class ShowDateFilterDialog(val config: DialogAction.MerchantStatisticsFilterDialog) : DateFilterDialogEvent
}
