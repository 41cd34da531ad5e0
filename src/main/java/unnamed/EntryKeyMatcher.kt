/*
 * Answers only for the exact key object of pair, compared by identity; pair must be assigned
 * before either call.
 */
package unnamed

class EntryKeyMatcher(
    priority: Int,
) : BaseItem(priority) {
    lateinit var pair: KeyValueEntry<*>

    override fun matchesKey(key: ViewHolderRef2<*>): Boolean =
        key === pair.key

    override fun getValueFor(key: ItemHolder): Any? {
        check(key === pair.key)
        return pair.value
    }
}
