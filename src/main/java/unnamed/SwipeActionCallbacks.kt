/*
 * Groups six optional callbacks for a QDsSwipeableItem, each left null when unused. Two instances
 * are equal only when every slot holds the very same object or both slots are null, so lambdas
 * created again on each call make unequal instances.
 */
package unnamed

class SwipeActionCallbacks(
    val onDismiss: ((QDsSwipeableItem) -> Unit)? = null,
    val onConfirm: ((QDsSwipeableItem) -> Unit)? = null,
    val onCancel: ((QDsSwipeableItem) -> Unit)? = null,
    val onItemClick: ((QDsSwipeableItem) -> Unit)? = null,
    val onLongClick: ((QDsSwipeableItem) -> Unit)? = null,
    val onSelect: ((QDsSwipeableItem) -> Unit)? = null,
) {
    // Callbacks are compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwipeActionCallbacks) return false
        return onDismiss === other.onDismiss &&
            onConfirm === other.onConfirm &&
            onCancel === other.onCancel &&
            onItemClick === other.onItemClick &&
            onLongClick === other.onLongClick &&
            onSelect === other.onSelect
    }

    override fun hashCode(): Int {
        // Each null slot adds 0 and each step multiplies by 31, so DEFAULT, with all slots null,
        // hashes to 0.
        var result = onDismiss?.hashCode() ?: 0
        result = 31 * result + (onConfirm?.hashCode() ?: 0)
        result = 31 * result + (onCancel?.hashCode() ?: 0)
        result = 31 * result + (onItemClick?.hashCode() ?: 0)
        result = 31 * result + (onLongClick?.hashCode() ?: 0)
        result = 31 * result + (onSelect?.hashCode() ?: 0)
        return result
    }

    companion object {
        val DEFAULT = SwipeActionCallbacks()
    }
}
