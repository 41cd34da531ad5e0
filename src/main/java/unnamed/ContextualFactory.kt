/*
 * Builds a WM0 from the five fields of the arguments, in order.
 */
package unnamed

class ContextualFactory: MM2.c {
    override fun a(arguments: MM2.b): MM2 {
        return WM0(arguments.a, arguments.b, arguments.c, arguments.d, arguments.e)
    }
}
