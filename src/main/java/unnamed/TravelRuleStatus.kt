package unnamed

/**
 * The stage of a withdrawal's travel-rule check as the result screen shows it: the counterparty
 * still to be described, the check waiting on review, or completed.
 */
enum class TravelRuleStatus {
    Confirm,
    Waiting,
    Completed,
}
