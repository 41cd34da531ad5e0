/*
 * Composes one layout node whose modifier comes from Os2.a with a function kept in the composer.
 * Inside that node it runs the composable stored in contentState.value, passing 0 as its second
 * argument.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentHost2(@JvmField val contentState: lE1<*>) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip the group
        if ((i and 3) == 2 && composer.t()) {
            composer.y()
            return
        }
        val a1 = androidx.compose.ui.e.a.a
        composer.L(1284082621)
        // A new UploadSuccessMapper(2) is built and stored only when the slot read back equals
        // Composer.a.a, so later compositions reuse the stored one.
        var function1 = composer.f()
        if (function1 === Composer.a.a) {
            function1 = UploadSuccessMapper(2)
            composer.E(function1)
        }
        composer.D()
        val e1 = Os2.a(a1, false, function1 as Function1<Any?, Unit>)
        val a2 = NC.e(wb.a.a, false)
        val n = composer.F()
        val A = composer.B()
        val e2 = androidx.compose.ui.c.c(composer, e1)
        val nodeFactory = Y00.a.b
        if (composer.u() == null) {
            QT2.k()
        }
        composer.s()
        if (composer.m()) {
            composer.l(nodeFactory)
        } else {
            composer.C()
        }
        A93.l(composer, a2, Y00.a.g)
        A93.l(composer, A, Y00.a.f)
        val p = Y00.a.j
        // setKeyHash runs only when composer.m() is true or the value in the slot no longer equals
        // n.
        if (composer.m() || composer.f() != n) {
            ComposeHelpers.setKeyHash(n, composer, n, p)
        }
        A93.l(composer, e2, Y00.a.d)
        (contentState.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.J()
    }
}
