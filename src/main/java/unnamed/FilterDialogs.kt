/*
 * Sealed set of dialog events; its single case carries a payments filter dialog configuration.
 */
package unnamed

sealed interface FilterDialogs {

    data class ShowFiltersDialog(val config: DialogAction.PaymentsFilterDialog) :
        FilterDialogs
}
