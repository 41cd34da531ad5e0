/*
 * Uploads a merchant's branding icons through the repository and passes true as the third
 * argument. It reports the outcome to the collector as Unit either way: a Failed result goes
 * through emitData and a Success through emitValue, so only the base helper used tells them apart.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ServiceSaveUseCase constructor(val repository: MerchantBrandingRepository) :
    PaginatedUseCaseBase<Unit, Unit, SetMerchantSettingsBrandingData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, Unit>>,
        params: SetMerchantSettingsBrandingData
    ) {
        val result =
            repository.uploadIcons(
                params.name,
                params.uuId,
                true,
                params.iconDefault,
                params.iconLight,
                params.iconDark,
                params.isUrl
            )
        when (result) {
            is Result2.Failed -> {
                emitData(collector, Unit)
            }
            is Result2.Success -> {
                emitValue(collector, Unit)
            }
        }
    }

}
