package unnamed

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    /**
     * A non-null result supplies the output without launching the intent from createIntent; the
     * default never does.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * Creates the intent to launch for [input].
     *
     * @param context a context.
     * @param input the input used to create an intent.
     *
     * @return the intent that will be launched.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and its data into the expected output.
     *
     * @param resultCode the result code.
     * @param intent the result data, which may be null.
     *
     * @return an output
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Wrapping the value lets a null output still count as a synchronous result.
     */
    class SynchronousResult<T>(val value: T)
}
