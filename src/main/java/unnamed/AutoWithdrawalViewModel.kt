package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AutoWithdrawalViewModel(
    private val countryRegionUseCase: CountryRegionUseCase,
    private val withdrawalInteractor: AutoWithdrawalInteractor,
    private val paginateChatAction: PaginateChatAction,
    private val checkCodeAddWhitelistUseCase: CheckCodeAddWhitelistUseCase
) : BaseEffectViewModel<AutoWithdrawalState, Any, UiEvent>() {

    /**
     * Only this class writes state; observers get the read-only view below.
     */
    private val stateFlow: MutableStateFlow<AutoWithdrawalState> = MutableStateFlow(AutoWithdrawalState())

    val state: StateFlow<AutoWithdrawalState> = stateFlow.asStateFlow()

    /**
     * Four ids are drawn in declaration order from a shared counter, so every instance gets
     * distinct ones.
     */
    private val uniqueId0: Long = IdGenerator.counter.getAndIncrement()
    private val uniqueId1: Long = IdGenerator.counter.getAndIncrement()
    private val uniqueId2: Long = IdGenerator.counter.getAndIncrement()
    private val uniqueId3: Long = IdGenerator.counter.getAndIncrement()
}
