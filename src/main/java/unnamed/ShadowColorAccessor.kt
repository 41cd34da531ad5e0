/*
 * Reads and writes a RenderNode's ambient and spot shadow colors, given as packed ARGB Int values.
 */
package unnamed

import android.view.RenderNode

object ShadowColorAccessor {

    fun getAmbientShadowColor(node: RenderNode) = node.ambientShadowColor

    fun getSpotShadowColor(node: RenderNode) = node.spotShadowColor

    fun setAmbientShadowColor(node: RenderNode, color: Int) {
        node.ambientShadowColor = color
    }

    fun setSpotShadowColor(node: RenderNode, color: Int) {
        node.spotShadowColor = color
    }
}
