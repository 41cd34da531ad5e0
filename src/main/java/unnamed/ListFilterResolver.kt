/*
 * Resolves g(w) through M63.j on w.b() only when items contains w, and otherwise returns null.
 */
package unnamed

class ListFilterResolver(@JvmField val items: ArrayList<Any?>) : Z53() {
    public override fun g(w: W53): y63? = if (items.contains(w)) M63.j(w.b() as r63) else null
}
