package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The merchant's source of rate: the sources the server offers, the one in use (by name, from the
 * settings), and saving the one picked (by its code); once saved it sends SelectionCompleted.
 */
class SourceOfRateViewModel(
    private val getCourseSources: GetMerchantCourseSourceListUseCase,
    private val selectCourseSource: SelectCourseSourceUseCase,
) : BaseEffectViewModel<CourseSourceState, Any, SelectionCompleted>() {

    val state = MutableStateFlow(CourseSourceState())

    /** Loads the sources of the router's merchant once. */
    fun bind(router: SourceOfRateRouter) {
        val config = router.config ?: return
        if (state.value.uuid == config.uuid) return
        state.update { it.copy(uuid = config.uuid, selectedSourceName = config.courseSourceName) }
        getCourseSources.execute(config.uuid, viewModelScope)
            .onFailure { failure -> if (!failure.isHandled) showMessage(failure.error.textOrEmpty()) }
            .onSuccess { sources ->
                state.update {
                    it.copy(courseSourceList = sources.map { source ->
                        CourseSourceUiModel(currencyCode = source.currencyCode, iconUrl = source.iconUrl, name = source.name)
                    })
                }
            }
            .collectFlow()
    }

    @Suppress("UNCHECKED_CAST")
    fun onSelect(code: String) {
        val uuid = state.value.uuid ?: return
        selectCourseSource.execute(MerchantSelectCourseSourceRequest(courseSource = code, merchantUuid = uuid), viewModelScope)
            .onEach(SourceOfRateSelectCollector(this)::emit)
            .onEach(OnSelectSuccessContinuation(null, this) as suspend (Resource.ResourceState<Unit, String>) -> Unit)
            .onEach(OnFailureContinuation(this)::onFailure)
            .collectFlow()
    }
}
