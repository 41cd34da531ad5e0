/*
 * Click handler whose constructor flag picks, on every call, between the base class's handling of
 * the tag and handleDirectly.
 */
package unnamed

class ConditionalClickHandler(output: HandlerOutput?, private val delegateToSuper: Boolean) : BaseClickHandler(output) {
    override fun handle(tag: String) {
        if (delegateToSuper) {
            super.handle(tag)
        } else {
            handleDirectly(tag)
        }
    }
}
