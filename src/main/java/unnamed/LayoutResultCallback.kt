/*
 * When invoked, stores into the shared holder the shape that the owner's size creates from the
 * canvas size, the layout direction and the scope.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LayoutResultCallback(
    val resultHolder: Ref.ObjectRef<RectSource>,
    val owner: ShapedNode,
    val measureScope: LayoutDrawScope
) : () -> Unit {
    override fun invoke() {
        resultHolder.element = owner.size.create(
            measureScope.canvasScope.size(),
            measureScope.layoutDirection,
            measureScope,
        )
    }
}
