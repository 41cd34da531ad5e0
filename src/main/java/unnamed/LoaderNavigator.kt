package unnamed

import com.belvirel.corenavigation.Screen

/** Where the loader sends the user once it has read the stored state. */
interface LoaderNavigator : NavigableView<Screen.Loader> {
    fun navigateToCreatePinCode(create: Screen.PinCodeCreate)

    fun navigateToEnterPinCode(enter: Screen.PinCodeEnter)

    fun navigateToOnboarding()
}
