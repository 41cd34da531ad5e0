/*
 * Holds as states either an oE1 of ue1 with 16 slots or a given map, and offers a recursive walk
 * over a ue1 tree. For a node whose delegate is idle and unflagged and that passes its own checks,
 * the walk visits the modifier nodes carrying bit 256 and calls C0 on each qT0 among them. It then
 * clears the node's H flag and descends into its children.
 */
package unnamed

class NullabilityAnnotationProvider : CK1 {

    val states: Any
    var memoizedStates: Any?

    constructor() {
        // The no-argument form leaves memoizedStates null.
        this.states = oE1<ue1>(arrayOfNulls<ue1>(16))
        this.memoizedStates = null
    }

    constructor(map: Map<*, *>) {
        this.states = map
        // The memoized states come from an Im1 labelled with the annotation-states text, through f
        // with a DK1 bound to this provider.
        this.memoizedStates = Im1("Java nullability annotation states")
            .f(DK1(this, 0))
    }

    companion object {
        // Visits the modifier nodes of kind 0x100 of an idle, placed node, then recurses into its children.
        @JvmStatic
        fun updateNodeModifiers(node: ue1) {
            val delegate = node.z
            // The modifier work needs delegate.c to be Idle and both delegate.e and delegate.d
            // false. Otherwise only the H reset and the recursion run.
            if (delegate.c == ue1.d.Idle && !delegate.e && !delegate.d) {
                if (!node.I && node.L()) {
                    var e: androidx.compose.ui.e.c? = node.y.e
                    // node.y.e must be non-null, or the !! throws. Its d bits show whether any
                    // node from here on carries bit 256, and the loop is entered only then.
                    if ((e!!.d and 256) != 0) {
                        while (e != null) {
                            if ((e.c and 256) != 0) {
                                var c: androidx.compose.ui.e.c? = e
                                var inner: oE1<androidx.compose.ui.e.c>? = null

                                while (c != null) {
                                    if (c is qT0) {
                                        // A qT0 gets C0 called with the Hm0.d result for kind 256.
                                        c.C0(Hm0.d(c, 256))
                                    } else if ((c.c and 256) != 0 && c is Km0) {
                                        var child = c.o
                                        var count = 0

                                        // Among a Km0's children carrying bit 256, the first
                                        // becomes the next c directly. From the second match on,
                                        // the pending c and each further match are added to inner.
                                        while (child != null) {
                                            if ((child.c and 256) != 0) {
                                                count++
                                                if (count == 1) {
                                                    c = child
                                                } else {
                                                    if (inner == null) {
                                                        inner = oE1(arrayOfNulls<androidx.compose.ui.e.c>(16))
                                                    }
                                                    if (c != null) {
                                                        inner.d(c)
                                                        c = null
                                                    }
                                                    inner.d(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        // With exactly one match, the loop goes on with that child
                                        // and leaves inner untouched. With three matches, all
                                        // three end up in inner, and c then comes from
                                        // Hm0.b(inner).
                                        if (count == 1) continue
                                    }
                                    c = Hm0.b(inner)
                                }
                            }
                            // The walk along f stops once e.d shows no later node with bit 256.
                            if ((e.d and 256) == 0) break
                            e = e.f
                        }
                    }
                }
            }

            // H is cleared on every visited node, whatever the checks above decided.
            node.H = false

            val children = node.C()
            val size = children.c
            if (size > 0) {
                val items = children.a
                for (i in 0 until size) {
                    // Children are visited in index order, depth first.
                    updateNodeModifiers(items[i] as ue1)
                }
            }
        }
    }
}
