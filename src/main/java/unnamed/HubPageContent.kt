package unnamed

/** The hub page's content as the page shows it: its services and its ways to earn. */
typealias HubPageContent = HubInfoVariantsUiModel
