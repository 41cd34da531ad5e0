/*
 * Two-argument function taking a Composer and a changed number; it either calls composer.y() or
 * passes color, transformed by dW.d and e40.a_4.b, together with a ContentSlotInnerLambda wrapping
 * content, to D10.a.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentSlotLambda(
    @JvmField val color: Long,
    @JvmField val content: FY
) : Mc1(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerObject: Any?, changed: Any?): Any? {
        val composer = composerObject as Composer
        if (((changed as Number).toInt() and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            D10.a(
                e40.a_4.b(dW.d(color)),
                GY.c(1867794295, ContentSlotInnerLambda(content), composer),
                composer,
                56
            )
        }
        return Unit
    }
}
