/*
 * Holds the arguments of one SelectorItemBinding call so the Compose runtime can run it again with
 * a new Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class StatefulComposable : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val viewModel: SelectorViewModel?
    val navigator: SelectorNavigator?
    val data: SelectorData?
    val changed: Int

    constructor(viewModel: SelectorViewModel?, navigator: SelectorNavigator?, data: SelectorData?, changed: Int) : super(2) {
        this.viewModel = viewModel
        this.navigator = navigator
        this.data = data
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        // The low bit of the stored changed mask is set before updateChangedFlags; the force
        // argument is not used.
        val flags = updateChangedFlags(changed or 1)
        SelectorItemBinding(
            viewModel,
            navigator,
            data,
            composer,
            flags
        )
    }
}
