/*
 * Launches one coroutine per item, cache, config, clock and logger, each passing it with Unit to
 * BaseUseCase.execute inside the scope runInContext provides.
 */
package unnamed

import kotlinx.coroutines.launch

private suspend fun ScanStateMachine.runRefreshJobLoop() {
    SharedHelpers.runInContext { scope ->
        scope.launch { BaseUseCase.execute(cache, Unit) }
        scope.launch { BaseUseCase.execute(config, Unit) }
        scope.launch { BaseUseCase.execute(clock, Unit) }
        scope.launch { BaseUseCase.execute(logger, Unit) }
    }
}
