package unnamed

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks for a fingerprint or face on [activity]. A recognised one calls [onSuccess]; the negative
 * button or any other end of the prompt calls [onError]; an unrecognised attempt calls [onFailed]
 * and the prompt stays open.
 */
fun showBiometricPrompt(
    activity: FragmentActivity,
    title: String,
    negativeText: String,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    onFailed: () -> Unit,
) {
    val prompt = BiometricPrompt(
        activity,
        ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError()

            override fun onAuthenticationFailed() = onFailed()
        }
    )
    prompt.authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeText)
            .build()
    )
}
