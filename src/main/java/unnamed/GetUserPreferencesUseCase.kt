package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored user preferences (theme, language, localization): each change of the store is
 * emitted as a success, shared in the caller's scope.
 */
class GetUserPreferencesUseCase(
    private val settingsSource: UserPreferencesStore,
) : CachedFlowProducer<UserPrefs, Unit, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<UserPrefs, Unit>>,
        params: Unit,
    ) {
        settingsSource.getRoot().collect { emitValue(collector, it) }
    }

    /** Follows the preferences in [scope]: Loading, then the preferences on every change. */
    fun observe(params: Unit, scope: CoroutineScope): Flow<Resource.ResourceState<UserPrefs, Unit>> =
        execute(params, scope)
}
