package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigator for the Screen.Assets view, whose only action is goBack.
 */
interface AssetsScreenNavigator : NavigableView<Screen.Assets> {
    fun goBack()
}
