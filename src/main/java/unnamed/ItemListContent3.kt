/*
 * Renders the rows of a country search list as a composable lambda that takes a scope, a Composer
 * and a changed value. Each run that is not skipped reads the items from itemsState and emits one
 * CountryRows.item per item, in list order and keyed by the item. Each row gets an
 * ItemSelectCallback holding viewModel and onSelect as its click handler.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class ItemListContent3(
    val viewModel: CountrySelectViewModel,
    val itemsState: MutableState<CountrySearchState>,
    val onSelect: Function1<CountryItem, Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as Composer
        // When this test passes, the whole item loop is skipped for this run.
        if (((changedArg as Number).toInt() and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            // The list is read from itemsState at the time of the run, so the loop always uses the
            // current items.
            val items: List<CountryItem> = (itemsState.value as CountrySearchState).items
            composer.L(-1971678869)
            val size: Int = items.size
            for (i in 0 until size) {
                val item = items.get(i)
                composer.q(-1566455130, item)
                val modifier = androidx.compose.ui.e.a.a
                composer.L(-619054217)
                val viewModel = this.viewModel
                val viewModelChanged = composer.K(viewModel)
                val onSelect = this.onSelect
                val changed = viewModelChanged or composer.K(onSelect)
                var onClick = composer.f()
                // A new callback is built only when the checks report a change or the slot holds
                // Composer.a.a. Otherwise the stored one is cast and reused.
                if (changed || onClick === Composer.a.a) {
                    onClick = ItemSelectCallback(1, viewModel, onSelect)
                    composer.E(onClick)
                }
                val function = onClick as Function1<CountryItem, Unit>
                composer.D()
                CountryRows.item(modifier, false, item, function, composer, 54, 0)
                composer.H()
            }
            composer.D()
        }
        return Unit
    }
}
