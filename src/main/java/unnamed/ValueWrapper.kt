/*
 * Holds one source value, with covariant type parameter P.
 */
package unnamed

class ValueWrapper<out P>(val source: FY)
