package unnamed

/**
 * All defaults give an empty, idle state with no errors shown. The two loading flags are
 * independent. The payment accuracy screen's fields (from State.12.kt): the merchant's accuracy as
 * loaded and as being set, in percent, and the merchant's uuid.
 */
data class State(
    val fetchedTimeZones: List<TimeZoneUiModel> = emptyList(),
    val availableTimeZones: List<TimeZoneUiModel> = emptyList(),
    val userTimeZone: String = "",
    val errorMessage: UiText? = null,
    val isLoading: Boolean = false,
    val isTimeZoneLoading: Boolean = false,
    val searchValue: String = "",
    val titleText: String = "",
    val descriptionText: String = "",
    val imageSizeError: Boolean = false,
    val titleLimitError: Boolean = false,
    val hubInfo: HubInfoVariantsUiModel? = null,
    val iconPlaceHolder: String? = null,
    val unreadNotificationsCount: String? = null,
    val initialAccuracy: Double = 0.0,
    val accuracy: Double = 0.0,
    val merchantUuid: String = "",
)
