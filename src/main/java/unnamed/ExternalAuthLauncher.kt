package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExternalAuthLauncher(val events: ReferenceCountedSocketHolder<ScreenStore>) {
    fun launchEvents(
        scope: CoroutineScope,
        arg: Any?,
        function: Function1<Any?, Any?>,
        function1: Function1<Any?, Any?>,
    ) {
        // scope must also be an EventScope or the cast throws; note function1 is passed before
        // function.
        scope.launch(
            ul0.b,
            block = SpotSubscriptionContinuation(
                this,
                scope as EventScope,
                function1,
                function,
                null
            )
        )
    }
}
