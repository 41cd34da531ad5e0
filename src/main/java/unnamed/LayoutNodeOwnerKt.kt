/*
 * Returns a node's owner, calling throwException when it has none, and defines a shared default
 * density.
 */
package unnamed

internal fun Node2.getOwnerView(): NodeOwner {
    val owner = owner
    if (owner == null) {
        throwException("LayoutNode should be attached to an owner")
    }
    return owner
}

val DEFAULT_VALUE: DensityImpl = DensityDefaults.create()
