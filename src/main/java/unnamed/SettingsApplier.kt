/*
 * Copies seventeen values from settings onto the config it is invoked with, one call per value, in
 * a fixed order. It returns nothing and keeps no state between calls.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class SettingsApplier(private val settings: Zz2) : Lambda<Unit>(1), (tU0) -> Unit {
    override fun invoke(config: tU0) {
        config.h(settings.n)
        config.g(settings.o)
        config.b(settings.p)
        config.j(settings.q)
        config.e(settings.r)
        config.n(settings.s)
        config.l(settings.t)
        config.c(settings.u)
        config.d(settings.v)
        config.k(settings.w)
        config.b1(settings.x)
        config.D0(settings.y)
        config.w(settings.z)
        config.f(settings.A)
        config.v(settings.B)
        config.y(settings.C)
        config.r(settings.D)
    }

}
