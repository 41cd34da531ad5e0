/*
 * SymbolBase subclass built from an int; ABSENT is the shared instance created with -1.
 */
package unnamed

internal class NoValue(i: Int) : SymbolBase<Any>(i) {

    companion object {

        val ABSENT = NoValue(-1)
    }
}
