package unnamed

class ActivatePromoCodeFactoryFunction(
	@JvmField val useCase: ActivatePromoCodeUseCase,
	@JvmField val request: ActivatePromoCodeData,
	@JvmField val collector: ResultCollector<Resource.ResourceState<ActivatePromoCodeModel?, String?>>
) {
	/**
	 * The casts expect a String error on failure and an ActivatePromoCodeModel on success. Any
	 * other type throws ClassCastException.
	 */
	suspend operator fun invoke(code: String?) {
		when (val result =
			useCase.repository.activatePromoCode(request.promoCode, code)) {
			is Result2.Failed<*> -> useCase.emitData(
				collector, result.error as String
			)

			is Result2.Success<*> -> if (result.data != null) {
				useCase.emitValue(
					collector, result.data as ActivatePromoCodeModel
				)
			} else {
				// A success carrying no data is passed to emitData with a null error.
				useCase.emitData(
					collector, null
				)
			}
		}
	}
}
