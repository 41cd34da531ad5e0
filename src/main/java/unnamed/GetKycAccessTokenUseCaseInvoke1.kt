package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the KYC access token, or null when the request failed
internal fun kycAccessTokenEmitter(useCase: GetKycAccessTokenUseCase): suspend FlowCollector<KycAccessTokenModel?>.() -> Unit = {
	val token = when (val result = useCase.repository.getKycAccessToken()) {
		is Result2.Failed -> null
		is Result2.Success -> result.data
	}
	emit(token)
}
