/*
 * Holds one shared IntHashMap created with argument 0.
 */
package unnamed

object EmptyHolder2 {
	val EMPTY: IntHashMap<Any> = IntHashMap(0)
}
