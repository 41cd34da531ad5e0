/*
 * Controller that must be prepared and then bound to composable content.
 */
package unnamed

interface FlowController : ContentHost3 {
    fun prepare()
    fun bind(view: ComposableLambdaHolder)
}
