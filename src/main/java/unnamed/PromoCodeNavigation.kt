package unnamed

import com.belvirel.navigation.RootGraphs

class PromoCodeNavigation : BaseNavigationHost(
    RootGraphs.PromoCodeGraph,
) {

    /**
     * Built once and returned by every buildHandler call.
     */
    private val contentBuilder: Builder.() -> Unit = { promoCodeGraphContent() }

    override val defaultScope: ValueNotifier
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): Builder.() -> Unit = contentBuilder
}
