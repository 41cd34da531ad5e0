package unnamed

/**
 * Answer of the hub page content API: the hub's info response.
 */
typealias HubPageContentResponse = HubInfoResponse
