/*
 * Marks the PIN as failed and clears it, shows the invalid-PIN message, then resets the PIN after
 * a 300 ms pause.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun PinCodeEnterViewModel.setError(){
    pinState.updateAndGet {
        it.copy(
            pinStatus = PinStatus.Error,
            currentPin = ""
        )
    }
    MessageDialogs.showMessage(
        this,
        StringResources.resourceValue(R.string.components_pin_code_invalid_pin_code)
    )
    delay(300)
    resetPin()
}
