/*
 * Sets up the reCAPTCHA client for the owning repository.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.launch

internal class RecaptchaInitCoroutine(private val owner: CaptchaRepositoryRecaptchaImpl) {

    suspend fun run() {
        try {
            val client = Recaptcha.getClient(
                owner.application,
                "YOUR_RECAPTCHA_SITE_KEY"
            )

            // getClient yields a Result, so at most one of the success block and the
            // exceptionOrNull block runs.
            if (client.isSuccess) {
                client.getOrThrow().let {
                    // The client is stored on owner before the two Logger2 calls.
                    owner.client = it
                    Logger2.i("Recaptcha")
                    Logger2.f("Initialized $it")
                }
            }

            // A failed Result only goes to Logger2 and is not retried; only thrown exceptions
            // reach the catch.
            client.exceptionOrNull()?.let {
                Logger2.i("Recaptcha")
                Logger2.d(it)
            }
        } catch (e: Exception) {
            // Retry the initialization in the repository's scope
            owner.dispatcher.launch { RecaptchaInitCoroutine(owner).run() }
        }
    }
}
