/*
 * Sends travel-rule details through api.createConvert and reports the outcome to the collector.
 * factory first turns three optional text fields into null when blank, then makes one call. It
 * then emits either the returned status model through emitValue or the failure's business-error
 * string through emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CardDetailsHandler(
    val api: ConvertRemoteSource
) : PaginatedUseCaseBase<TravelRuleStatusModel, String, SendTravelRuleDetailsUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<TravelRuleStatusModel, String>>,
        params: SendTravelRuleDetailsUseCaseData
    ) {
        val travelRuleId = params.travelRuleId


        // Blank dates of birth and a blank receiver name are sent as null, so the call sees them
        // as absent. Every other field passes through unchanged, blank or not.
        val counterPartyDateOfBirth =
            params.counterPartyDateOfBirth?.takeIf(CharSequence::isNotBlank)
        val receiverDateOfBirth =
            params.receiverDateOfBirth?.takeIf(CharSequence::isNotBlank)
        val receiverName = params.receiverName?.takeIf(CharSequence::isNotBlank)

        val result = api.createConvert(
            travelRuleId = travelRuleId,
            counterPartyName = params.counterPartyName,
            counterPartyPlaceOfBirth = params.counterPartyPlaceOfBirth,
            accountType = params.accountType,
            counterPartyDateOfBirth = counterPartyDateOfBirth,
            receiverDateOfBirth = receiverDateOfBirth,
            receiverName = receiverName,
            vaspId = params.vaspId,
            receiverPlaceOfBirth = params.receiverPlaceOfBirth
        )


        // A success with null data, or a failure with a null business error, emits nothing.
        when (result) {

            is Result2.Success<TravelRuleStatusModel> -> {
                result.data?.let { emitValue(collector, it) }
            }

            is Result2.Failed<*> -> {
                (result.businessError as String?)?.let { emitData(collector, it) }
            }
        }

        return Unit
    }
}
