/*
 * Reports checked status per index, but setChecked takes only a status and no index.
 */
package unnamed

interface SelectionFlags {
    fun isChecked(index: Int): Boolean

    fun setChecked(status: Boolean)
}
