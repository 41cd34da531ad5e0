/*
 * One callback serves two roles chosen by kind. Owner, target and the parameter are cast per role,
 * so mismatched types throw ClassCastException.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

class ResultOrErrorLambda(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            // Kind 0 forwards an OK result to the login auth handler under the login request code,
            // and any other result code finishes the activity.
            0 -> {
                val result = param as ActivityResult

                val resultCode = result.resultCode
                if (resultCode == FragmentActivity.RESULT_OK) {
                    (owner as LoginHost).authHandler.onActivityResult(
                        RequestCode.Type.Login.code(),
                        resultCode,
                        result.data
                    )
                } else {
                    (target as FragmentActivity).finish()
                }
            }
            else -> {
                val error = param as Throwable

                // For any other kind, target is called only while owner is not cancelled.
                if (!(owner as Cancellable).isCancelled()) {
                    (target as Callback).invoke()
                }
            }
        }
    }
}
