package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Adds no behavior; router, clazz and restoring pass straight to BaseScreenHolder2.
 */
internal class GenerateAddressScreen(
    router: NavRouter,
    clazz: U81,
    restoring: Boolean,
) : BaseScreenHolder2<Screen.GenerateAddress>(router, clazz, restoring), GenerateAddressNavigator {
}
