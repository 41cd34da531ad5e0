/*
 * Item filters over a TS and nq0 pair: AcceptAll matches every pair, while ExcludeMarked matches
 * only when the annotations check on h22.a_4 is false.
 */
package unnamed

interface ItemFilter {
    fun matches(ts: TS, nq: nq0): Boolean

    object AcceptAll : ItemFilter {
        override fun matches(ts: TS, nq: nq0): Boolean = true
    }

    object ExcludeMarked : ItemFilter {
        override fun matches(ts: TS, nq: nq0): Boolean = !nq.annotations.n(h22.a_4)
    }
}
