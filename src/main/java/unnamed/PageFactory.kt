/*
 * Supplies a new Page built from the fixed pageId on every invoke.
 */
package unnamed

class PageFactory(val pageId: Int) : BaseLambda(0), ValueProvider<Page> {
    override fun invoke(): Page {
        return Page(pageId)
    }
}
