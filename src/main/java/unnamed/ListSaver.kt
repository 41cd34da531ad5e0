/*
 * Turns a list-producing save lambda into a Compose saver step that checks each non-null item with
 * canBeSaved, failing on the first one rejected, and copies the list into an ArrayList.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope

class ListSaver<Original, Saveable : Any>(
    private val save: SaverScope.(value: Original) -> List<Saveable>,
) : (SaverScope, Original) -> ArrayList<Any>? {
    override fun invoke(scope: SaverScope, value: Original): ArrayList<Any>? {
        val list = scope.save(value)
        for (index in list.indices) {
            val item = list[index]
            if (item != null && !scope.canBeSaved(item)) {
                throw IllegalArgumentException("item can't be saved")
            }
        }
        // An empty list gives null instead of an empty ArrayList.
        return if (list.isNotEmpty()) {
            ArrayList<Any>(list)
        } else {
            null
        }
    }
}
