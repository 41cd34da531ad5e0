package unnamed

public class SetCurrencyUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<UnitValue, String, String>() {

    override suspend fun factory(
        collector: ResultCollector<UseCaseResult.State<UnitValue, String>>,
        param: String,
    ) {
        // The Failed detail is discarded: every failure emits an error carrying null.
        return when (repository.fetchById(param)) {
            is Result2.Failed -> collector.emitError(null)
            is Result2.Success -> collector.emitSuccess(UnitValue)
        }
    }
}
