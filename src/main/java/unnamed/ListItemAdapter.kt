/*
 * Passes its view type unchanged to BaseItem and adds no members.
 */
package unnamed

internal class ListItemAdapter(viewType: Int) : BaseItem(viewType = viewType)
