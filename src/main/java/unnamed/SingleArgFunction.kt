/*
 * Function type of one argument, so its instances can be called directly.
 */
package unnamed

interface SingleArgFunction<P, R> : (P) -> R
