/*
 * Ignores its argument and builds a new CreatedNode from the stored factory on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CreateNodeLambda(val factory: NodeHost.NodeFactory) : Lambda<CreatedNode>(1),
    Function1<ActionBase, CreatedNode> {

    override fun invoke(nr: ActionBase): CreatedNode {
        return CreatedNode(factory, 0)
    }
}
