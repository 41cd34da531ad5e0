/*
 * Uploads the batch for the action's types and reports the outcome. A success with payments sends
 * them on. A success without data or payments, or any failure, sends an error, using the failure's
 * business error when present.
 */
package unnamed

internal class StatisticsEffectHandler(
    val repository: NetworkRepository
) : SideEffectHandler<Event.UploadRecentPaymentsSuccess, Event.UploadRecentPaymentsError, Action.UploadRecentPayments>() {

    override suspend operator fun invoke(scope: EffectScope, action: Action.UploadRecentPayments) {
        when (val result = repository.uploadBatch(action.types)) {
            is Result2.Success -> {
                result.data?.payments?.let {
                    sendSuccess(scope, it)
                } ?: sendError(scope, Event.UploadRecentPaymentsError())
            }
            is Result2.Failed -> {
                val error = result.businessError ?: Event.UploadRecentPaymentsError()
                sendError(scope, error)
            }
        }
    }
}
