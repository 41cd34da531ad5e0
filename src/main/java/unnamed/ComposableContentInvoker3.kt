/*
 * Adapts a composable lambda call: it casts the first argument to Composer, discards the incoming
 * change flags, and passes isEnabled, content and default with its low bit set to Me.a.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation

class ComposableContentInvoker3(
    @JvmField val isEnabled: Boolean,
    @JvmField val content: Function2<pI0<Hx>, Continuation<Unit>, Any?>,
    @JvmField val default: Int
) : Mc1<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The flags come only from default, so a default of 4 is passed as 5.
        val changed = default or 1
        Me.a(isEnabled, content, composer, changed)
        return Unit
    }
}
