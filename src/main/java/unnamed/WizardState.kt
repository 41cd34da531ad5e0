/*
 * Immutable UI state for a step wizard that starts at step one with the button enabled.
 */
package unnamed

import com.belvirel.bundle.R

/**
 * стэйт для слоя ui
 */
data class WizardState(
    val currentStep : Int        = 1,
    val qrCodeData  : ByteArrayHolder?  = null,
    val secretKey   : String?    = null,
    val stepsResId: Int = R.string.ui_text_steps,
    val buttonEnabled: Boolean = true,
    val isLoading: Boolean = false,
) {
    /**
     * This is not a constructor property, so equals, hashCode, copy and the custom toString all
     * leave it out.
     */
    val schemaVersion: Int = 3

    override fun toString(): String =
        "State(currentStep=$currentStep, qrCodeData=$qrCodeData, secretKey=$secretKey, " +
            "stepsResId=$stepsResId, buttonEnabled=$buttonEnabled, isLoading=$isLoading)"
}
