package unnamed

internal class TransferViewModel : BaseEffectViewModel<TransferState, Any, Any>() {

    /**
     * state wraps mutableState read-only; writers must go through mutableState itself.
     */
    val mutableState = CacheFactory.stateOf(TransferState())
    val state = CallbackFlowBuilder.readOnly(this.mutableState)

}
