// Stand-in for the KYC SDK (com.ixrevan.sns), which no registry serves: the states of a
// verification that the SDK reports to its state handler (only those the app tells apart).
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    /** The SDK has started and the applicant has not been reviewed yet. */
    data object Initial : SNSSDKState()

    data object Approved : SNSSDKState()

    /** Rejected for good: the applicant can't try again. */
    data object FinallyRejected : SNSSDKState()

    /** Rejected this time: the applicant may send new documents. */
    data object TemporarilyDeclined : SNSSDKState()
}
