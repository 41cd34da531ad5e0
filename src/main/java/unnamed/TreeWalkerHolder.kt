/*
 * Wraps a TreeWalker as a ValueElement; toString shows class name and value.
 */
package unnamed

class TreeWalkerHolder(val value: TreeWalker) : ValueElement {
    override fun toString() = "${TreeWalkerHolder::class.java.simpleName}: $value"
}
