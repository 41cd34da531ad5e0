package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DensityScope : DensityProvider {
    /**
     * Read through the holder on every access, so replacing densityHolder takes effect at once.
     */
    override val density: Float
        get() = densityHolder.getDensity().density
    var densityHolder: LayoutScopeInfo = DefaultDensityScope.INSTANCE
    override fun getFontScale(): Float {
        return densityHolder.getDensity().getFontScale()
    }
    var layerNode: PainterNode? = null

    /**
     * Each call replaces layerNode; earlier nodes are no longer kept. The cast fails unless
     * function is a Lambda.
     */
    fun createPainterNode(function: Function1<in DrawingScope, Unit>): PainterNode {
        val node = PainterNode()
        node.drawBlock = function as Lambda<*>
        layerNode = node
        return node
    }
}
