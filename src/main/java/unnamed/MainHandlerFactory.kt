/*
 * Builds the main-thread handler once, at load time, preferring one whose messages are
 * asynchronous; if any reflective step throws, runCatching leaves mainHandler null instead of
 * failing.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@JvmField
val initialState: Int = 0

private val mainHandler: MainHandlerFactory? = runCatching {
    MainHandler(createAsyncHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates an async Handler through reflection, falling back to a plain Handler
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        // On API 28 and later the static createAsync factory is called reflectively with a null
        // receiver.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    val declaredConstructor: Constructor<Handler>
    try {
        declaredConstructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
    // The true flag marks messages as asynchronous; the callback stays null.
    return declaredConstructor.newInstance(looper, null, true)
}
