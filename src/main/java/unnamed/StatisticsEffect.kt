package unnamed

/** What the merchant statistics view model asks its screen to do. */
interface StatisticsEffect {
    data object NavigateBack : StatisticsEffect
}
