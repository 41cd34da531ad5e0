package unnamed

import com.ixrevan.sns.core.data.model.SNSSDKState

/**
 * The identity SDK's state handler on the KYC stopper: once the verification is approved, the
 * stopper closes.
 */
internal class KycStateChangedHandler(private val viewModel: KycStopperViewModel) : (SNSSDKState, SNSSDKState) -> Unit {
    override fun invoke(newState: SNSSDKState, previousState: SNSSDKState) {
        if (newState is SNSSDKState.Approved) viewModel.sendEffect(KycStopperEffect.Close)
    }
}
