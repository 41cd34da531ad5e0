/*
 * Holds two immutable ints; as a plain class, instances compare by identity.
 */
package unnamed

class IntPair(val first: Int, val second: Int)
