package unnamed

/**
 * The least and greatest amount of one side of a commission (a payment received or a payout);
 * either may be unknown.
 */
interface CommissionRange {
    val min: String?
    val max: String?
}
