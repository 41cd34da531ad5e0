/*
 * Model element contract that exposes a name, an item type and an enabled check.
 */
package unnamed

interface TypedNamedItem : ModelElement {
    val name: ClassIdName
    val type: ItemType
    fun isEnabled(): Boolean
}
