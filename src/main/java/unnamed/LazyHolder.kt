/*
 * Top-level value built by ValueFactory(1) on first read, then cached.
 */
package unnamed

val lazyValue by lazy(ValueFactory(1))
