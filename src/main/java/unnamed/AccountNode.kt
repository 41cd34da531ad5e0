/*
 * Declares an account node contract with an attached flag, a parent and child items.
 */
package unnamed

interface AccountNode : AppComponent, NodeBase {
    fun isAttached(): Boolean
    fun getParent(): AnnotatedType
    fun getChildren(): List<TypedNamedItem>
}
