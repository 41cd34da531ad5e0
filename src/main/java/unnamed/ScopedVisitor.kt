/*
 * Argument visitor that forwards every call to visitor. When the visit ends, it stores the single
 * collected element under name in owner's arguments.
 */
package unnamed

import java.util.ArrayList

class ScopedVisitor(
    @JvmField val visitor: ArgumentCollector,
    @JvmField val owner: AnnotationReader.Collector,
    @JvmField val name: Identifier,
    @JvmField val elements: ArrayList<ConstantNode>
) : BinaryClass.ArgumentVisitor by visitor {

    override fun visitEnd() {
        visitor.visitEnd()
        val node = AnnotationNode(ListOps.single(elements) as ConstantNode)
        (owner as ArgumentCollector).arguments.put(name, node)
    }
}
