/*
 * Tracks a whitelist switch request: while loading it marks the switch as turning on or off, as
 * the constructor flag says; success and failure change nothing and any other state throws.
 */
package unnamed

class SwitchStateUpdate(
    private val viewModel: AddressWhitelistViewModel,
    private val turningOn: Boolean,
) : suspend (Resource.ResourceState<*, *>) -> Unit {
    override suspend operator fun invoke(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> {
                val stateHolder = viewModel.stateHolder
                // Retry until the state is swapped without a concurrent change.
                while (true) {
                    val value = stateHolder.value
                    val updated = value.copy(
                        contentState = if (turningOn) SwitchState.SWITCH_TURNING_ON else SwitchState.SWITCH_TURNING_OFF,
                    )
                    // compareAndSet fails if another writer changed the value since it was read;
                    // the loop then rereads it and builds the copy again, so no concurrent change
                    // is overwritten.
                    if (stateHolder.compareAndSet(value, updated)) break
                }
            }

            is Resource.ResourceState.ResourceSuccess -> {}
            is Resource.ResourceState.Failure -> {}
            else -> throw IllegalStateError(0)
        }
    }
}
