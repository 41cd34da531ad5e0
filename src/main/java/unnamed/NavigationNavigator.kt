/*
 * Carries the annotation name navigation, and both a and g_4 return a new Destination bound to
 * this navigator.
 */
package unnamed

@tG1.b("navigation")
internal class NavigationNavigator(g: uG1) : FF1(g) {

    override fun a(): xF1 {
        return Destination(this)
    }

    override fun g_4(): BF1 {
        return Destination(this)
    }

    class Destination(ff: FF1) : BF1(ff)
}
