/*
 * Supplies an Android Window, or null when there is none.
 */
package unnamed

import android.view.Window

interface WindowProvider {
    fun getWindow(): Window?
}
