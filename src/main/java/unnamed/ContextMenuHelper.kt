/*
 * Keeps an Android Menu's copy, paste, cut and select-all entries in step with whether a callback
 * exists for each one. The companion functions read only their arguments, not the six instance
 * fields.
 */
package unnamed

import android.view.Menu

class ContextMenuHelper {
    @JvmField
    var actionHandler: Any? = null

    @JvmField
    var contextMenu: Any? = null

    @JvmField
    var listener: Any? = null

    @JvmField
    var menuItems: Any? = null

    @JvmField
    var pendingItem: Any? = null

    @JvmField
    var selectionState: Any? = null

    companion object {
        @JvmStatic
        fun addMenuItem(menu: Menu, contextMenuItem: tt1) {
            // The item's a field supplies the menu id, b supplies the order, and the title comes
            // from the matching system string.
            val id = contextMenuItem.a
            val titleRes = when (contextMenuItem) {
                tt1.Copy -> android.R.string.copy
                tt1.Paste -> android.R.string.paste
                tt1.Cut -> android.R.string.cut
                tt1.SelectAll -> android.R.string.selectAll
            }
            // Every entry is placed in group 0, and a value of 1 is
            // MenuItem.SHOW_AS_ACTION_IF_ROOM.
            menu.add(0, id, contextMenuItem.b, titleRes).setShowAsAction(1)
        }

        // Adds the item when a callback is present and removes it when there is none
        @JvmStatic
        fun updateMenuItem(menu: Menu, contextMenuItem: tt1, callback: (() -> Unit)?) {
            // The findItem checks make repeated calls idempotent, so a present item is never added
            // twice and a missing item is never removed.
            if (callback != null && menu.findItem(contextMenuItem.a) == null) {
                addMenuItem(menu, contextMenuItem)
            } else if (callback == null && menu.findItem(contextMenuItem.a) != null) {
                menu.removeItem(contextMenuItem.a)
            }
        }
    }
}
