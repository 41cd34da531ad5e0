/*
 * A Listable that returns a FloatTripleEvaluator by index and exposes an untyped, nullable items
 * list.
 */
package unnamed

interface ItemProvider : Listable {
    fun get(i: Int): FloatTripleEvaluator

    val items: ArrayList<*>?
}
