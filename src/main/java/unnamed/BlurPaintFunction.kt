/*
 * Gets an object from Uf.a(), sets a NORMAL blur of the stored radius and a color from tM.r on its
 * a_4, and returns it.
 */
package unnamed

import android.graphics.BlurMaskFilter

class BlurPaintFunction(val radius: Float) : Function1<dW, Tf> {

    override fun invoke(color: dW): Tf {
        val paintHolder = Uf.a()
        paintHolder.a_4.maskFilter = BlurMaskFilter(
            radius,
            BlurMaskFilter.Blur.NORMAL
        )
        paintHolder.a_4.setColor(
            tM.r(color.a)
        )
        return paintHolder
    }
}
