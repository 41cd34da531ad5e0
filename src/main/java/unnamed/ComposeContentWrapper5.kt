/*
 * Adapts content to a three-argument call, casting the composer and the changed mask first.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeContentWrapper5(
    val content: ContentLambda,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any? {
        val composer = composerArg as Composer
        // With changed=16 this branch runs if composer.t() holds, but 17 or 0 always reach
        // content.
        if (((changed as Number).toInt() and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            content.invoke(composer, 0)
        }
        return Unit
    }
}
