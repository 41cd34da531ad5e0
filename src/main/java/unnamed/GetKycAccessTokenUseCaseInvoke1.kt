package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the KYC access token, or null when the request failed
fun kycAccessTokenEmitter(useCase: GetKycAccessTokenUseCase): suspend FlowCollector<KycAccessTokenModel?>.() -> Unit = {
	val token = when (val result = useCase.repository.getKycAccessToken()) {
		is Outcome.Failed -> null
		is Outcome.Success -> result.data
	}
	emit(token)
}
