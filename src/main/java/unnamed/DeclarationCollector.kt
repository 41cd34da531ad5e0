/*
 * Validates each added listener before putting it in the shared list, and any conflict fails with
 * an error naming the scope.
 */
package unnamed

import java.util.ArrayList

class DeclarationCollector(
        private val items: ArrayList<DeclarationItem>,
        private val scope: DeclarationScope,
) : BaseItem(21) {

    override fun onAdded(item: EventListener) {
        validateEntry(itemA=item, itemB=null)
        items.add(item)
    }

    override fun onConflict(item: EventListener, other: EventListener) {
        error("Conflict in scope of ${scope.name}: $item vs $other")
    }
}
