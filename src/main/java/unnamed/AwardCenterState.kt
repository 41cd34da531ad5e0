package unnamed

/**
 * Every field has a default, so AwardCenterState() builds a starting screen with KYC approved.
 */
data class AwardCenterState(
    val hints: List<OverviewHint> = emptyList(),
    val availableTask: Int? = null,
    val isKycApproved: Boolean = true,
    val activityInfo: String? = null,
    val tasks: List<TaskUiModel>? = null,
    val isLoading: Boolean = false,
    val theme: ThemeMode = ThemeMode.SYSTEM,
)
