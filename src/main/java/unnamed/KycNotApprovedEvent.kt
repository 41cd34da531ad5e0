package unnamed

/**
 * Posted when the server refuses a call (403) because the user's KYC is not approved.
 */
data object KycNotApprovedEvent : BusEvent
