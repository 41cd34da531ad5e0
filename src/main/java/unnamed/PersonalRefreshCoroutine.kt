/*
 * Refreshes the personal screen. It sets isLoading, runs three use cases concurrently, reports a
 * failure from two of them, waits for all three, then clears isLoading.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

class PersonalRefreshCoroutine(
    private val viewModel: PersonalViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        with(viewModel) {
            _state.update {
                it.copy(
                    isLoading = true
                )
            }
            // Started first and awaited last. It overlaps the other two calls, but its result is
            // never checked.
            val getServicesHealthUseCaseAsync = coroutineScope.async {
                UseCaseRunner.execute(balanceRepository, Unit)
            }
            // awaitAll returns once both calls finish. It keeps their order: profile first, then
            // details.
            val requests = awaitAll(
                coroutineScope.async {
                    UseCaseRunner.execute(profileRepository, Unit)
                },
                coroutineScope.async {
                    UseCaseRunner.execute(detailsRepository, Unit)
                })

            // One message is shown however many calls fail. A failure from the balance call is not
            // counted here.
            if (requests.any { it is UseCaseOutcome.Result.Failure }) {
                showMessage(UiText.somethingWentWrong)
            }
            // isLoading stays true until this call also completes.
            getServicesHealthUseCaseAsync.await()
            _state.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }
}
