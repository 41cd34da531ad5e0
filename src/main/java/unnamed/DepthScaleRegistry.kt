/*
 * Builds once an insertion-ordered set of aT values, each from an element's b() and a.f(); equal
 * aT values are kept once.
 */
package unnamed

object DepthScaleRegistry {
    val depthScales = cW.l0(
        cW.l0(
            cW.l0(
                T52.NUMBER_TYPES.map { dI2.l.a(it.a) },
                dI2.a.f.g()
            ),
            dI2.a.h.g()
        ),
        dI2.a.j.g()
    ).mapTo(LinkedHashSet()) { aT(it.b(), it.a.f()) }
}
