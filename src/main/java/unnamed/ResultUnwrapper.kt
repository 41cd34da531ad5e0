/*
 * Fetches defaults from the remote source, returning its data on success and null on failure.
 */
package unnamed

class ResultUnwrapper(
    private val source: ConvertRemoteSource
) {
    suspend fun unwrap(): TravelRuleInputsModel? {
        return when (val result = source.fetchDefaults()) {
            is Result2.Failed -> null
            is Result2.Success -> result.data
        }
    }
}
