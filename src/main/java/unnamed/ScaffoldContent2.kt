package unnamed

import androidx.compose.runtime.Composer

class ScaffoldContent2(
    val callbacks: ValueNotifier,
    val title: TitleState,
    val subtitle: WrappedResult
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val e1 = Modifiers.decorate(androidx.compose.foundation.layout.i.c(androidx.compose.ui.Modifier, 1.0f))
            // Each callback field is cast to a one-argument function, and a field of another type
            // fails at run time. The trailing 8 marks the null fourth argument as defaulted.
            ScaffoldSection.render(
                title, subtitle, e1, null,
                callbacks.executorProvider as Function1<Any?, Unit>,
                callbacks.applicationContext as Function1<Any?, Unit>,
                callbacks.lock as Function1<Any?, Unit>,
                callbacks.currentValue as Function1<Any?, Unit>,
                callbacks.listeners as Function1<Any?, Unit>,
                composer, 0, 8
            )
        }
    }
}
