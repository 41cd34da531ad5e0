package unnamed

class StateHolderViewModel(
	@JvmField val repository: DeleteConvertUseCase
) : BaseEffectViewModel<ConvertState, Any, ConvertEffect>() {
	@JvmField
	val state: MutableUiState<ConvertState> = CacheFactory.stateOf(ConvertState(0))

	/**
	 * Observers get this read-only view, and all writes go through state.
	 */
	@JvmField
	val stateFlow: UiStateFlow<ConvertState> = state.asReadOnly()
}
