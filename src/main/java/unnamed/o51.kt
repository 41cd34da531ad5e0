/*
 * Looks up a key in the route table and hands the entry found to the navigator, or returns null.
 */
package unnamed

class o51(
    navigator: Yp0,
    routeTable: Te2
) : QS {
    val a: Te2 = routeTable
    val b: Yp0 = navigator

    override fun a(key: aT): PS? {
        val navigator = b
        val entry = a.a(key)?.a ?: return null
        ne2.a(entry.a_4).equals(key)
        return navigator.f(entry)
    }
}
