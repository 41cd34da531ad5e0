/*
 * Passes 23 to BaseItem and hands content rendering to a ContentRenderer that each instance owns.
 */
package unnamed

class ComposeScreen : BaseItem(23) {
    private val contentHost: ContentRenderer = ContentRenderer()

    fun renderContent(tree: RenderTarget, composer: androidx.compose.runtime.e, content: RenderOptions.Entry) =
        contentHost.render(tree, composer, content)
}
