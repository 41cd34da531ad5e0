/*
 * A Flow that also exposes its items directly as a list.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface ItemListFlow<T> : Flow<T> {
    val items: List<T>
}
