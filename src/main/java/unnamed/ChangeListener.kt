/*
 * Callback contract for receiving a changed value; contravariant in T.
 */
package unnamed

interface ChangeListener<in T> {
    fun onChanged(value: T)
}
