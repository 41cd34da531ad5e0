package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class ConvertDetailsViewModel(
	@JvmField val repository: DeleteConvertUseCase
) : BaseEffectViewModel<ConvertState2, Any, ConvertEffect>() {
	@JvmField
	val state: MutableStateFlow<ConvertState2> = MutableStateFlow(ConvertState2())

	/**
	 * Observers get this read-only view, and all writes go through state.
	 */
	@JvmField
	val stateFlow: StateFlow<ConvertState2> = state.asStateFlow()

	/**
	 * Cancels the shown order on the server: loading marks the screen busy, success marks the order
	 * cancelled, a failure clears the busy mark and shows its message.
	 */
	fun deleteConvert() {
		val uuid = state.value.model?.uuid ?: return
		repository.execute(uuid, viewModelScope)
			.onEach(DeleteConvertOnRunning(this))
			.onEach(ConvertDeleteSuccessHandler(this)::handle)
			.onEach { resource ->
				if (resource is Resource.ResourceState.Failure && !resource.isHandled) {
					state.update { it.copy(isLoading = false) }
					showMessage(UiText.Str(resource.error.orEmpty()))
				}
			}
			.collectFlow()
	}
}
