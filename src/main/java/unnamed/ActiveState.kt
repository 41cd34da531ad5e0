/*
 * Singleton state marker whose string form is the text Active.
 */
package unnamed

public object ActiveState : StateMarker {
    override fun toString(): String = "Active"
}
