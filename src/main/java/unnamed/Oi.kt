/*
 * Pairs an optional Float with a Ti typed by T and V.
 */
package unnamed

class Oi<T, V : Zi>(@JvmField val a: Float?, @JvmField val b: Ti<T, V>)
