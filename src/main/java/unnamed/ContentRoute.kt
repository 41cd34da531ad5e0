/*
 * A node that writes its content state into the semantics it sets.
 */
package unnamed

internal class ContentRoute(
    node: InputSource,
    layoutFactory: LayoutFactory,
    isVerticalLayout: Boolean,
    pageCreateTime: String,
    buttonRef: ButtonType,
    callback: Callback,
) : MultiEventNode(node, layoutFactory, isVerticalLayout, pageCreateTime, buttonRef, callback) {

    /**
     * This must be assigned before applySemantics runs, or reading it throws.
     */
    lateinit var contentState: ContentState

    override fun applySemantics(ls: PropertyReceiver) {
        ls.set(SemanticsKeys.contentState, contentState)
    }
}
