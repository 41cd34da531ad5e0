/*
 * Maps each status to its lowercase wire string, e.g. AwaitingApplicantInfo to
 * "awaiting_applicant_info".
 */
package unnamed

enum class ApplicationStatus(val value: String) {
    AwaitingApplicantInfo(value = "awaiting_applicant_info"),
    Completed(value = "completed"),
    Pending(value = "pending"),
    Draft(value = "draft"),
    Init(value = "init"),
}
