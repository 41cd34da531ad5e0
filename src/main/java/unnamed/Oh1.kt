/*
 * Wraps a zs1 result in q together with a list of Ph1 items and scroll values, and exposes them
 * through Lh1 and zs1. Width, height, j(), k() and m() are forwarded to q, and most other getters
 * return constructor values unchanged. l(delta, updateAnimations) shifts the current items in
 * place instead of rebuilding them: it lowers b by delta, and raises each item's p and main-axis
 * offsets by delta. It can also move animation positions, then records the delta in d. The shift
 * happens only when f is false, the list is non-empty, a is present, the new offset fits a.s, and
 * both end items pass the bounds test.
 */
package unnamed

import kotlin.math.min

class Oh1(
    @JvmField val a: Ph1?,
    @JvmField var b: Int,
    @JvmField var c: Boolean,
    @JvmField var d: Float,
    @JvmField val q: zs1,
    @JvmField val e: Float,
    @JvmField val f: Boolean,
    @JvmField val g: g50,
    @JvmField val h: En0,
    @JvmField val i: Long,
    items: List<*>,
    @JvmField val k: Int,
    @JvmField val l: Int,
    @JvmField val m: Int,
    @JvmField val n: PO1,
    @JvmField val o: Int,
    @JvmField val p: Int
) : Lh1, zs1 {

    /**
     * Stores items as Any; i() and l cast it back to List<Ph1> without a check.
     */
    @JvmField
    val j: Any = items

    /**
     * Combines q's width and height through QR3.e.
     */
    override fun a(): Long = QR3.e(q.getWidth(), q.getHeight())

    override fun b(): Int = o

    override fun c(): PO1 = n

    /**
     * The negation of k, while h() returns k itself.
     */
    override fun d(): Int = -k

    override fun e(): Int = l

    override fun f(): Int = m

    override fun g(): Int = p

    override fun getHeight(): Int = q.getHeight()

    override fun getWidth(): Int = q.getWidth()

    override fun h(): Int = k

    @Suppress("UNCHECKED_CAST")
    override fun i(): List<Ph1> = j as List<Ph1>

    override fun j() {
        q.j()
    }

    override fun k(): Function1<Any, Unit> = q.k()

    /**
     * Moves the visible items by [delta] without a new measure pass when they stay in bounds.
     *
     * @return true if the items were moved
     */
    fun l(delta: Int, updateAnimations: Boolean): Boolean {
        var applied = false
        // Every guard below must pass; if any fails, nothing is changed and false is returned.
        if (!f) {
            @Suppress("UNCHECKED_CAST")
            val items = j as List<Ph1>
            if (!items.isEmpty()) {
                val first = a
                if (first != null) {
                    val newOffset = b - delta
                    // For example, b = 10 and delta = 4 give newOffset 6, accepted only when a.s
                    // is above 6; delta = 12 gives -2 and is rejected.
                    if (newOffset >= 0 && newOffset < first.s) {
                        val firstItem: Ph1 = cW.R(items)
                        val lastItem: Ph1 = cW.b0(items)
                        // Nothing moves if either end item has u set.
                        if (!firstItem.u && !lastItem.u) {
                            // Scrolling back, with delta = -5, first.p = 0, first.s = 30, k = 20,
                            // last.p = 100, last.s = 30 and l = 120: min(10, 10) = 10 > 5 fits.
                            // Scrolling forward, with k - first.p = 15 and l - last.p = 20: min is
                            // 15, so delta 4 fits but 15 does not.
                            val fits = if (delta < 0) {
                                min(firstItem.p + firstItem.s - k, lastItem.p + lastItem.s - l) > -delta
                            } else {
                                min(k - firstItem.p, l - lastItem.p) > delta
                            }
                            if (fits) {
                                // b moves opposite to the items: the offset falls by delta while
                                // each item's p rises by delta.
                                b -= delta
                                val size = items.size
                                for (index in 0 until size) {
                                    val item = items[index]
                                    // Items with u set keep their positions.
                                    if (!item.u) {
                                        item.p += delta
                                        val offsets = item.y
                                        val vertical = item.c
                                        // y holds coordinate pairs. For [x0, y0, x1, y1] with c
                                        // true, indices 1 and 3 get delta; with c false, indices 0
                                        // and 2 get it.
                                        for (position in offsets.indices) {
                                            // only the main axis coordinates are moved
                                            if (vertical && position % 2 == 1 || !vertical && position % 2 == 0) {
                                                offsets[position] += delta
                                            }
                                        }
                                        if (updateAnimations) {
                                            val count = item.b.size
                                            for (slot in 0 until count) {
                                                // One lookup per index of item.b, keyed by slot and
                                                // item.l; slots without an animation are skipped.
                                                val animation = item.n.a(slot, item.l)
                                                if (animation != null) {
                                                    val packed = animation.l
                                                    // The high 32 bits and low 32 bits of animation.l
                                                    // are read as two ints. delta is added to the low
                                                    // one when c is true and to the high one otherwise,
                                                    // and both go through A93.a back into animation.l.
                                                    animation.l = A93.a(
                                                        if (vertical) (packed shr 32).toInt() else (packed shr 32).toInt() + delta,
                                                        if (vertical) (packed and 0xffffffffL).toInt() + delta else (packed and 0xffffffffL).toInt()
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // Keeps the last applied delta, as a float, in d.
                                d = delta.toFloat()
                                // c is switched on by the first positive delta and is never
                                // cleared here.
                                if (!c && delta > 0) {
                                    c = true
                                }
                                applied = true
                            }
                        }
                    }
                }
            }
        }
        return applied
    }

    /**
     * Forwarded to q like the size getters.
     */
    override fun m(): Map<xb, Int> = q.m()
}
