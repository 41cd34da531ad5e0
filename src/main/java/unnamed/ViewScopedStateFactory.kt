/*
 * Composable lambda that returns an A21 built from holder.e, where holder comes from
 * Kj3.a.c(composer). The A21 is kept in the composer so that later compositions reuse it until
 * holder changes.
 */
package unnamed

import androidx.compose.runtime.Composer

class ViewScopedStateFactory(arity: Int) : Mc1(arity), DN0 {

    override fun invoke(modifier: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        composer.L(359872873)
        val holder = Kj3.a.c(composer)
        val holderChanged = composer.K(holder)
        var remembered = composer.f()
        // A new A21 is built and stored when composer.K(holder) returns true or the stored slot is
        // Composer.a.a; otherwise the stored one is returned.
        if (holderChanged || remembered === Composer.a.a) {
            remembered = A21(holder.e)
            composer.E(remembered)
        }
        val insetsModifier = remembered as A21
        composer.D()
        return insetsModifier
    }

}
