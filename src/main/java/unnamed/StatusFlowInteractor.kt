/*
 * Activates a promo code by letting channelCollector drive two callbacks. Each token goes to
 * ActivatePromoCodeFactoryFunction with the params and output collector, and each error goes to
 * ActivatePromoCodeErrorCollector. Both callbacks are given this interactor.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The promo code activation use case goes by both names. */
internal typealias ActivatePromoCodeUseCase = StatusFlowInteractor

internal class StatusFlowInteractor(
    val repository: UserSettingsRepositoryImpl,
    val channelCollector: ChannelCollector,
): UseCase<ActivatePromoCodeModel, String, ActivatePromoCodeUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<ActivatePromoCodeModel, String>>, params: ActivatePromoCodeUseCaseData) {
        channelCollector.collect(
            { token -> ActivatePromoCodeFactoryFunction(this, params, collector)(token) },
            { error -> ActivatePromoCodeErrorCollector(this, collector)(error) },
        )
    }
}
