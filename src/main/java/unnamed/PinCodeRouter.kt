/*
 * Navigation actions from PIN entry: open PIN creation, go back, or handle a forgotten PIN.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface PinCodeRouter : NavigableView<Screen.PinCodeEnter> {
    fun navigateToPinCodeCreate(result: Screen.PinCodeCreate)
    fun goBack()
    fun onPinCodeForgotten()
}
