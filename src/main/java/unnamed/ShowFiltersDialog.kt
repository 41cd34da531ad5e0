/*
 * A sealed dialog request whose variant wraps a transactions filter dialog configuration.
 */
package unnamed

internal sealed interface ShowFiltersDialog {

    data class ShowFiltersDialogConfigHolder(val config: DialogAction.TransactionsFilterDialog) :
        ShowFiltersDialog {
        override fun toString(): String = "ShowFiltersDialog(config=$config)"
    }
}
