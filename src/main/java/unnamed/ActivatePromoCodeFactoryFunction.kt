package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ActivatePromoCodeFactoryFunction(
	@JvmField val useCase: ActivatePromoCodeUseCase,
	@JvmField val request: ActivatePromoCodeUseCaseData,
	@JvmField val collector: FlowCollector<Resource.ResourceState<ActivatePromoCodeModel, String>>
) {
	/**
	 * A failure emits the server's message about the code (its first field error, else its
	 * message); a success emits the credited currency and amount.
	 */
	suspend operator fun invoke(code: String) {
		when (val result =
			useCase.repository.activatePromoCode(request.promoCode, code)) {
			is Result2.Failed -> FlowUseCase.emitData(
				collector, result.businessError?.let { it.result?.errors?.firstOrNull() ?: it.message }
			)

			is Result2.Success -> if (result.data.result != null) {
				FlowUseCase.emitValue(
					collector, ActivatePromoCodeModel(result.data.result.currencyCode, result.data.result.amount)
				)
			} else {
				// A success carrying no data is passed to emitData with a null error.
				FlowUseCase.emitData(
					collector, null
				)
			}
		}
	}
}
