/*
 * Reacts to each Resource state produced while ApiWhitelistViewModel changes the whitelist switch.
 * create copies viewModel and enabled into a new instance holding the incoming state, and invoke
 * runs it straight away. On Loading, invokeSuspend rewrites the view model's stateFlow so the
 * switch shows SWITCH_TURNING_ON or SWITCH_TURNING_OFF, chosen by enabled. ResourceSuccess and
 * Failure leave the state alone here, and any other state throws kI1(0).
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(c = "com.example.featurewhitelistapi.ApiWhitelistViewModel\$onSwitchChanged\$\$inlined\$onRunning\$1", f = "ApiWhitelistViewModel.kt", l = [], m = "invokeSuspend")
class SwitchChangedContinuation(
    completion: Continuation<Any?>?,
    @JvmField val viewModel: ApiWhitelistViewModel,
    @JvmField val enabled: Boolean
) : jO2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The Resource state given to create, read once by invokeSuspend.
     */
    @JvmField
    var updateState: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val handler = SwitchChangedContinuation(completion as Continuation<Any?>, viewModel, enabled)
        handler.updateState = value
        @Suppress("UNCHECKED_CAST")
        return handler as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as SwitchChangedContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        val state = updateState as Resource.ResourceState<*, *>
        // Only Loading changes the state in this handler; success and failure return Unit without
        // touching stateFlow.
        if (state is Resource.ResourceState.Loading) {
            // While the request runs the switch shows that it is changing
            val stateFlow = viewModel.stateFlow
            // The current value is read again on each pass, and the loop ends only when
            // stateFlow.b returns true for the value just read. This way an update made elsewhere
            // between the read and the write is retried against the newer state.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.b(
                        value,
                        ApiWhitelistState.copyWith(
                            value as ApiWhitelistState,
                            null,
                            null,
                            if (enabled) WhitelistSwitchState.SWITCH_TURNING_ON else WhitelistSwitchState.SWITCH_TURNING_OFF,
                            false,
                            47
                        )
                    )
                ) {
                    break
                }
            }
        } else if (state !is Resource.ResourceState.ResourceSuccess && state !is Resource.ResourceState.Failure) {
            // Any state other than the three handled kinds ends the coroutine with kI1(0).
            throw kI1(0)
        }
        return Unit
    }
}
