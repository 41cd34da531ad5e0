/*
 * Approval outcomes, each carrying the lowercase string stored in value.
 */
package unnamed

enum class ApprovalStatus(val value: String) {
    Approved("approved"),
    Rejected("rejected"),
}
