/*
 * Wraps a view and an enabled flag as a ViewRef whose equality covers both fields.
 */
package unnamed

import android.view.View

class ViewHolderRef<T : View>(
    val view: T,
    val enabled: Boolean,
) : ViewRef<T> {

    override fun get(): T {
        return view
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ViewHolderRef<*>) {
            return false
        }
        return view == other.view && enabled == other.enabled
    }

    /**
     * Hashes the same fields equals compares; e.g. view hash 2 and enabled true give 62 + 1231 =
     * 1293.
     */
    override fun hashCode(): Int {
        return (view.hashCode() * 31) + enabled.hashCode()
    }
}
