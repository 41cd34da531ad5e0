package unnamed

/** The order book's settings source: the market API's symbol data, through [dataSource]. */
class SettingsStore(val dataSource: TokenRequestService)
