package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the coin listing form: gets a reCAPTCHA token from [captcha], posts the form and emits the
 * request ids the server keeps, or the field errors it turned the form down with.
 */
class CoinFormUseCase(
    private val repository: PayoutRepository,
    private val captcha: ChannelCollector,
) : SuspendFunction<List<String>, CoinFormErrorsModel, CoinFormRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<String>, CoinFormErrorsModel>>,
        params: CoinFormRequest,
    ) {
        captcha.collect(
            { token ->
                when (val result = repository.submitForm(params.copy(recaptchaToken = token))) {
                    is Result2.Success -> collectData(collector, result.data.result.orEmpty())
                    is Result2.Failed -> emitData(collector, result.businessError?.errors.let { errors ->
                        CoinFormErrorsModel(
                            blockchain = errors?.blockchain?.firstOrNull(),
                            coin = errors?.coin?.firstOrNull(),
                            hash = errors?.hash?.firstOrNull(),
                            description = errors?.description?.firstOrNull(),
                        )
                    })
                }
            },
            { emitData(collector, CoinFormErrorsModel()) }
        )
    }
}
