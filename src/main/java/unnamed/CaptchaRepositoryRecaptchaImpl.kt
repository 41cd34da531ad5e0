package unnamed

import android.app.Application
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands out reCAPTCHA tokens for the requests that need one (login, sign-up, contact changes).
 * The client is set up in [dispatcher] when this is built (see RecaptchaInitCoroutine); a request
 * before that finishes sets it up itself.
 */
class CaptchaRepositoryRecaptchaImpl(
    val application: Application,
    val dispatcher: CoroutineScope,
) : ChannelCollector {

    @Volatile
    var client: RecaptchaClient? = null

    init {
        dispatcher.launch { RecaptchaInitCoroutine(this@CaptchaRepositoryRecaptchaImpl).run() }
    }

    override suspend fun collect(onValue: suspend (String) -> Unit, onError: suspend (Throwable) -> Unit) {
        if (client == null) RecaptchaInitCoroutine(this).run()
        val token = client?.execute(RecaptchaAction.LOGIN)
            ?: kotlin.Result.failure(IllegalStateException("reCAPTCHA is not ready"))
        token.fold({ onValue(it) }, { onError(it) })
    }
}
