package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The country / region picker's navigator (Screen.CountryRegion, ScreenFactory(5)): it only goes
 * back, which the picker does once a region is saved.
 */
class CountryRegionPresenter(
    router: NavRouter,
    screen: KClass<Screen.CountryRegion>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.CountryRegion>(router, screen, clearArgsOnRead), CountryRegionPicker
