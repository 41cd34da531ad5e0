/*
 * Two-argument function that calls composer.y() when the low two bits of changed equal 2 and
 * composer.t() is true. Otherwise it emits one node from a modifier, a measure policy from FW.a,
 * the locals and the key hash, invokes content between composer.s() and composer.J(), and then
 * invokes the function read from nm1.a.
 */
package unnamed

import androidx.compose.runtime.Composer

class ScaffoldContentLambda2(@JvmField val content: FY) : Function2<Any?, Any?, Any?> {
  override fun invoke(
    composerObject: Any?,
    changed: Any?,
  ): Any? {
    val composer = composerObject as Composer
    if (((changed as Number).toInt() and 3) == 2 && composer.t()) {
      composer.y()
    } else {
      val modifier = androidx.compose.foundation.layout.i.c(androidx.compose.ui.e.a.a, 1.0F)
      val measurePolicy = FW.a(Ao.c, wb.a.m, composer, 0)
      val compositeKeyHash = composer.F()
      val localMap = composer.B()
      val materialized = androidx.compose.ui.c.c(composer, modifier)
      val constructor = Y00.a.b_4
      // A null composer.u() calls QT2.k() and then throws NullPointerException, so none of the
      // node steps below run.
      if (composer.u() == null) {
        QT2.k()
        throw NullPointerException()
      }
      composer.s()
      if (composer.m()) {
        composer.l(constructor)
      } else {
        composer.C()
      }
      A93.l(composer, measurePolicy, Y00.a.g_3)
      A93.l(composer, localMap, Y00.a.f_3)
      val setCompositeKeyHash = Y00.a.j
      // The key-hash setter runs only when composer.m() is true or composer.f() differs from
      // compositeKeyHash, which skips writing an unchanged hash.
      if (composer.m() || composer.f() != compositeKeyHash) {
        la0.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      A93.l(composer, materialized, Y00.a.d_3)
      content.invoke(IW.a, composer, 6)
      composer.J()
      (composer.w(nm1.a) as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
    return Unit
  }
}
