/*
 * Module context whose itemFilter always returns ItemFilter.AcceptAll, with one shared
 * FallbackBuiltIns instance built and initialized with true when the companion loads.
 */
package unnamed

class FallbackBuiltInsModule(im: ModuleName) : ModuleContext(im) {
    override fun itemFilter(): ItemFilter = ItemFilter.AcceptAll

    companion object {
        @JvmField
        val FallbackBuiltIns: FallbackBuiltInsModule =
            FallbackBuiltInsModule(ModuleName("FallbackBuiltIns")).apply {
                initialize(true)
            }
    }
}
