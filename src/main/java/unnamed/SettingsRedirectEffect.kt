/*
 * Shows an indefinite information snackbar with a settings action. If the user taps the action, it
 * opens this app's details page in system settings and sets shouldRedirect to true so the caller
 * can act when the user returns.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState

internal class SettingsRedirectEffect(
    private val snackbarHostState: SnackbarHostState,
    private val rationaleMessage: String,
    private val settingsText: String,
    private val context: Context,
    private val shouldRedirect: MutableState<Boolean>,
) {
    /**
     * Suspends until the snackbar ends. Because the duration is Indefinite, the snackbar does not
     * time out on its own.
     */
    suspend fun run() {
        val snackbarResult = snackbarHostState.showSnackbar(
            visuals = CustomSnackbarVisuals(
                message = rationaleMessage,
                actionLabel = settingsText,
                duration = SnackbarDuration.Indefinite,
                variant = AlertVariant.INFORMATION
            )
        )

        when (snackbarResult) {
            // A dismissal leaves shouldRedirect unchanged, so no new request fires on the next
            // resume.
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> {
                val shouldRedirectIntent = Uri.fromParts("package", context.packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shouldRedirectIntent)
                context.startActivity(intent)
                // Set after startActivity, so the flag is already true when the caller's screen
                // resumes from settings.
                shouldRedirect.value = true
            }
        }
    }
}
