/*
 * Loads a merchant's general settings for the given string parameter and passes the outcome to the
 * paginated use-case collector. A successful repository result is mapped field by field into
 * MerchantGeneralSettingsModel and handed to collectData. A failed result sends its business error
 * to emitData instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

class GetMerchantSettingsGeneralUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<MerchantGeneralSettingsModel, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<MerchantGeneralSettingsModel, String>>,
        param: String
    ) {
        when (val result = repository.deleteItem(param)) {
            is Result2.Success -> collectData(collector, result.data.result.let { settings ->
                MerchantGeneralSettingsModel(
                    uuid = settings.uuid,
                    name = settings.name,
                    status = ProjectStatus.fromValue(settings.status),
                    type = settings.type?.let(::MerchantType),
                    verificationStep = settings.verificationStep,
                    url = settings.url,
                    countDiscount = settings.countDiscount,
                    countCommission = settings.countCommission,
                    totalAvailableCoins = settings.totalAvailableCoins,
                    desc = settings.desc,
                    apiPaymentKey = settings.apiPaymentKey,
                    apiPaymentKeyMask = settings.apiPaymentKeyMask,
                    apiPayoutKeyMask = settings.apiPayoutKeyMask,
                )
            })
            is Result2.Failed -> emitData(collector, result.businessError as String?)
        }
    }
}
