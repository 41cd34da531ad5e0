package unnamed

/**
 * The hints the overview shows while a security step is missing: turn on two-step
 * authentication, verify the account (KYC). Each can be hidden, or tapped to open its screen.
 */
enum class OverviewHint {
    TWO_STEP_AUTH,
    KYC_VERIFICATION,
}
