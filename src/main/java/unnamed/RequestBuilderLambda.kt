/*
 * A one-argument lambda that fills an InputSessionSetup with the captured flow, source, request
 * and callback, plus values taken from the owner's current node.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RequestBuilderLambda(
    val pathFlow: InputValue,
    val owner: InputConnectionAdapter,
    val pathSource: InputOptions,
    val request: InputRequest,
    val callback: InputCallback
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val setup = arg as InputSessionSetup
        // The node is read once per call, so all three node-derived fields come from the same
        // node.
        val node = owner.node
        setup.pathFlow = pathFlow
        setup.pathSource = pathSource
        setup.request = request
        setup.callback = callback
        setup.fieldState = node?.fieldState
        setup.fieldManager = node?.fieldManager
        // When node is null, fieldState, fieldManager and viewConfig are all set to null.
        setup.viewConfig = if (node != null) {
            CompositionLocalReader.readCompositionLocal(node, AndroidCompositionLocals.ViewConfigurationLocal) as ViewConfig
        } else {
            null
        }
    }
}
