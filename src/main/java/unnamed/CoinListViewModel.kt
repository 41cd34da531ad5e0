/*
 * Backs a coin list screen. It reserves job ids from the shared JobIds counter, subscribes
 * repository at creation and offers showConfirmation, whose dialog confirm calls
 * repository.confirm().
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CoinListViewModel(
    private val statisticsRepository: StatisticsEffectHandler,
    private val navigator: NavigationHelper,
    private val storage: WithdrawalInteractor,
    private val effectHandler: StatisticsEffectMapper,
    private val holder: BufferHolder,
    private val cache: CoinCache,
    private val repository: CountryListViewModel
) : BaseEffectViewModel<CoinListState, CoinListEvent, CoinListEffect>() {

    private val stateFlow = MutableStateFlow(CoinListState())
    val state: StateFlow<CoinListState> = stateFlow.asStateFlow()

    /**
     * Property initializers and init blocks run in textual order. With the counter at 10, the ids
     * are list 10, refresh 11 and search 12; the init below takes 13 and details gets 14.
     */
    private val listJobId = JobIds.counter.getAndIncrement()
    private val refreshJobId = JobIds.counter.getAndIncrement()
    private val searchJobId = JobIds.counter.getAndIncrement()

    init {
        // Takes an id that no job of this screen uses
        JobIds.counter.getAndIncrement()
    }

    private val detailsJobId = JobIds.counter.getAndIncrement()

    init {
        // This runs after every id above is reserved.
        repository.subscribe(true, executionScope)
    }

    fun showConfirmation(items: List<ConfirmResult>) {
        // Each item's category type becomes clickTool, which is null when the category is null;
        // title, content and showCopy pass through unchanged.
        sendEffect(
            ShowConfirmationEffect(
                data = DialogAction.Confirmation(
                    data = items.map { item ->
                        DialogAction.Confirmation.Data(
                            clickTool = item.category?.type,
                            title = item.title,
                            content = item.content,
                            showCopy = item.showCopy
                        )
                    },
                    onConfirmClicked = {
                        repository.confirm()
                    }
                )
            )
        )
    }

}
