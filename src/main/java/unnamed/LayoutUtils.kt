/*
 * Helpers for semantics nodes and for walking up a node tree.
 */
package unnamed

internal fun SemanticsNode.isSemanticsKeyAbsent(): Boolean {
    return !config.props.containsKey(SemanticsPropertyKeys.InvisibleToUser)
}

internal fun SemanticsNode.isRtl(): Boolean {
    return layoutInfo.layoutDirection == LayoutDirection.Rtl
}

internal fun Node2.findAncestor(
    function: (Node2) -> Boolean
): Node2? {
    // The search starts at the parent, so the receiver itself is never tested, and it returns null
    // once the root is passed without a match.
    var current: Node2? = this.parent()
    while (current != null) {
        if (function(current)) return current
        current = current.parent()
    }
    return null
}
