/*
 * Looks up Ps2 nodes in a ue1's node chain and walks upward through ue1 values. a and c scan the
 * chain that starts at layoutNode.y.e, following f, and search each node whose c has bit 8 set,
 * descending into Km0 delegates. a requires a match and wraps it in a Qs2, c returns the first
 * match whose q1() is true or null, and b returns the first ue1 reached through z() that satisfies
 * a condition.
 */
@file:JvmName("Ss2")

package unnamed

fun a(
    layoutNode: ue1,
    merged: Boolean,
): Qs2 {
    // y.e must not be null, or the !! throws before any search.
    var node: androidx.compose.ui.e.c? = layoutNode.y.e
    var found: androidx.compose.ui.e.c? = null
    // Walks the node chain for the first node of kind 8, descending into delegating nodes
    if ((node!!.d and 8) != 0) {
        search@ while (node != null) {
            if ((node.c and 8) != 0) {
                var current: androidx.compose.ui.e.c? = node
                // Holds extra branches to search once a Km0 has more than one matching delegate;
                // it is created with room for 16 only when first needed.
                var pending: oE1<androidx.compose.ui.e.c>? = null
                while (current != null) {
                    if (current is Ps2) {
                        found = current
                        break@search
                    }
                    if ((current.c and 8) != 0 && current is Km0) {
                        var delegate = current.o
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.c and 8) != 0) {
                                // Example: delegates D1 and D3 have bit 8 and D2 does not. D1
                                // becomes current, then D3 pushes D1 and D3 onto pending and
                                // clears current, so both are searched later.
                                if (++matches == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = oE1(arrayOfNulls<androidx.compose.ui.e.c>(16))
                                    }
                                    if (current != null) {
                                        pending.d(current)
                                        current = null
                                    }
                                    pending.d(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        // With exactly one match the search moves straight into that delegate
                        // without touching pending.
                        if (matches == 1) {
                            continue
                        }
                    }
                    current = Hm0.b(pending)
                }
            }
            // The outer walk ends as soon as a node's d lacks bit 8.
            if ((node.d and 8) == 0) {
                break
            }
            node = node.f
        }
    }
    // Throws if no Ps2 was found, so callers must pass a ue1 whose chain holds one.
    val outerNode = (found as Ps2).H0()
    val configuration = layoutNode.v()
    return Qs2(outerNode, merged, layoutNode, configuration)
}

fun b(
    layoutNode: ue1,
    condition: (ue1) -> Boolean,
): ue1? {
    // Starts from layoutNode.z(), so layoutNode itself is never tested; returns null once z()
    // yields null.
    var node = layoutNode.z()

    while (node != null) {
        if (condition(node)) return node
        node = node.z()
    }

    return null
}

fun c(layoutNode: ue1): Ps2? {
    var node: androidx.compose.ui.e.c? = layoutNode.y.e
    var found: androidx.compose.ui.e.c? = null
    // Same walk as above, but only accepts nodes whose q1() is true
    if ((node!!.d and 8) != 0) {
        search@ while (node != null) {
            if ((node.c and 8) != 0) {
                var current: androidx.compose.ui.e.c? = node
                var pending: oE1<androidx.compose.ui.e.c>? = null
                while (current != null) {
                    if (current is Ps2) {
                        // A Ps2 whose q1() is false is skipped, and unlike a Km0 its delegates are
                        // not searched.
                        if (current.q1()) {
                            found = current
                            break@search
                        }
                    } else if ((current.c and 8) != 0 && current is Km0) {
                        var delegate = current.o
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.c and 8) != 0) {
                                if (++matches == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = oE1(arrayOfNulls<androidx.compose.ui.e.c>(16))
                                    }
                                    if (current != null) {
                                        pending.d(current)
                                        current = null
                                    }
                                    pending.d(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        if (matches == 1) {
                            continue
                        }
                    }
                    current = Hm0.b(pending)
                }
            }
            if ((node.d and 8) == 0) {
                break
            }
            node = node.f
        }
    }
    // Null when the walk ends without an accepted node.
    return found as Ps2?
}
