package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Adds no behavior; router, clazz and clearArgsOnRead pass straight to BaseScreenHolder2.
 */
internal class GenerateAddressScreen(
    router: NavRouter,
    clazz: KClass<Screen.GenerateAddress>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.GenerateAddress>(router, clazz, clearArgsOnRead), GenerateAddressNavigator {
}
