/*
 * Either skips or passes visible and the shared checkIcon content to
 * androidx.compose.animation.a.d with fixed extra arguments.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Content lambda that animates the visibility of [CheckIconComposables.checkIcon]. */
class VisibleContent(
    val visible: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        // The skip path needs changed and 3 to equal 2, as with changed 2; changed 0 or 3 goes to
        // the else branch.
        if (((changed as Number).toInt() and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val content = CheckIconComposables.checkIcon
            androidx.compose.animation.a.d(visible, null, null, null, null, content, composer, 196608, 30)
        }
        return Unit
    }
}
