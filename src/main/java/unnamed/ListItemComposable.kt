/*
 * Composes one item identified by a key. It reads the item provider from state.b, resolves the
 * item's current index, composes the item through R21.d when it is found, and remembers a Pg1 for
 * pageState that goes with the key to ComposeRememberUtils.b. pageState.c caches the last index,
 * so a search by key is needed only when the items have moved.
 */
package unnamed

import androidx.compose.runtime.Composer

class ListItemComposable(
    val state: Rg1,
    val pageState: Rg1.a
) : Mc1<Any?>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int): Unit {
        // When the low two bits of i equal 2 and composer.t() returns true, composer.y() is called
        // and nothing is composed.
        if ((i and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val providerValue = state.b.invoke() as Ug1

            var index = pageState.c
            val size = providerValue.a()

            val keyString = pageState.a

            // The cached index is stale when it is out of range or points at another key
            if (index >= size || !providerValue.d(index).equals(keyString)) {
                // A search result of -1 leaves the cached index as it was. For example, a cached 5
                // with 4 items makes 5 >= 4 true, so the key is searched again.
                index = providerValue.c(keyString)
                if (index != -1) {
                    pageState.c = index
                }
            }

            if (index != -1) {
                composer.L(-660479623)
                R21.d(
                    providerValue,
                    state.a,
                    index,
                    pageState.a,
                    composer,
                    0
                )
                composer.D()
            } else {
                // When the key is no longer present, an empty group is opened and closed, and no
                // item content is composed.
                composer.L(-660272047)
                composer.D()
            }

            val changed = composer.k(pageState)
            var effectHandler = composer.f()
            // A new Pg1 is built only when composer.k(pageState) returns true or the slot still
            // holds the Composer.a.a marker; otherwise the stored one is reused.
            if (changed || effectHandler === Composer.a.a) {
                effectHandler = Pg1(pageState)
                composer.E(effectHandler)
            }

            @Suppress("UNCHECKED_CAST")
            ComposeRememberUtils.b(
                keyString,
                effectHandler as Function1<Any?, Any?>,
                composer
            )
        }
        return Unit
    }
}
