/*
 * A singleton item that is never visible and throws IllegalStateException if asked to create
 * content.
 */
package unnamed

object EmptyItem: BaseItem(20) {

    override fun isItemVisible(holder: ViewHolderRef2<*>): Boolean {
        return false
    }

    override fun createItem(holder: ItemHolder): Any {
        throw IllegalStateException("")
    }
}
