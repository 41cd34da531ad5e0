/*
 * Turns each PIN entry effect into a router call or a biometric prompt. As a function object, it
 * serves wherever a (PinCodeEnterEffect) -> Unit is expected. A passed biometric check goes back
 * to the view model's onBiometricSuccess.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belvirel.bundle.R

/** Carries out PIN entry's effects through the [router]; biometrics are asked on the activity. */
internal class PinCodeEffectHandler(
    private val router: PinCodeRouter,
    private val context: Context,
    private val viewModel: PinCodeEnterViewModel,
) : (PinCodeEnterEffect) -> Unit {
    override fun invoke(effect: PinCodeEnterEffect) {
        when (effect) {
            // Navigate is the correct-PIN case. The router decides where going back leads.
            PinCodeEnterEffect.Navigate -> router.goBack()
            is PinCodeEnterEffect.Open -> router.navigateToPinCodeCreate(effect.screen)
            PinCodeEnterEffect.LoggedOut -> router.onPinCodeForgotten()
            // The cast requires the context to be a FragmentActivity. The error and failed
            // callbacks do nothing, so the user stays on the pad.
            PinCodeEnterEffect.ShowBiometric -> showBiometricPrompt(
                context as FragmentActivity,
                title = context.getString(R.string.components_pin_code_enter_pin_code),
                negativeText = context.getString(R.string.cancel),
                onSuccess = viewModel::onBiometricSuccess,
                onError = {},
                onFailed = {},
            )
        }
    }
}
