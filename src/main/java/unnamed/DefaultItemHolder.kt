/*
 * Provides one shared ItemHolder whose supplier is the single NullSupplier instance, which always
 * returns null.
 */
package unnamed

object DefaultItemHolder {
    val instance: ItemHolder<HeldItem> = ItemHolder(NullSupplier.instance)

    class NullSupplier private constructor() : () -> HeldItem? {
        override fun invoke(): HeldItem? = null

        companion object {
            val instance = NullSupplier()
        }

    }

}
