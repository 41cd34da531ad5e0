/*
 * Builds a SizeWithInsetsModifier from the insets holder read for the current composition, and
 * keeps one instance in the composer's slot until that holder changes.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class RememberedCallbackLambda(i: Int) : Mc1<Any?>(i), TriFunction<Modifier, Composer, Int, SizeWithInsetsModifier> {
    override fun invoke(obj: Modifier, obj2: Composer, i: Int): SizeWithInsetsModifier {
        val composer = obj2
        composer.L(359872873)
        val insetsHolder = InsetsHolder.a.c(composer)
        val changed = composer.K(insetsHolder)
        var remembered = composer.f()
        // A new modifier is made when composer.K(insetsHolder) returns true or the slot holds the
        // Composer.a.a marker, so the first composition always creates one.
        if (changed || remembered === Composer.a.a) {
            remembered = SizeWithInsetsModifier(insetsHolder.g)
            composer.E(remembered)
        }
        val modifier = remembered as SizeWithInsetsModifier
        composer.D()
        return modifier
    }
}
