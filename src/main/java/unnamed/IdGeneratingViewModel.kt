package unnamed

internal class IdGeneratingViewModel(
    val repository: Repository,
    val request: LoadCoinSettingsUseCase
) : BaseEffectViewModel(0) {
    val stateFlow: MutableStateFlow<ResetPasswordState> =
        CacheFactory.create(ResetPasswordState(0))
    val state: UiStateFlow<ResetPasswordState> = CallbackFlowBuilder.readOnly(stateFlow)
    /**
     * Both values come from the shared counter, so each instance takes two distinct numbers.
     */
    val instanceId: Long = IdGenerator.counter.getAndIncrement()
    val sequenceNumber: Long = IdGenerator.counter.getAndIncrement()
}
