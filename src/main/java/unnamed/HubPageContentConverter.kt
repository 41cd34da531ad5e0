package unnamed

/**
 * Turns the hub page's answer into the page's content: each list's entries in their order, with
 * their badges. An answer without a result converts to null.
 */
class HubPageContentConverter {

    fun convert(response: HubPageContentResponse): HubPageContent? {
        val result = response.result ?: return null
        return HubPageContent(
            services = result.services?.let(::toModels),
            earnMoney = result.earnMoney?.let(::toModels),
        )
    }

    /** Entries without an order go last. */
    private fun toModels(entries: List<HubInfoDto>): List<HubInfoModel> =
        entries.sortedBy { it.order ?: Int.MAX_VALUE }.map { dto ->
            HubInfoModel(
                order = dto.order,
                iconUrl = dto.iconUrl,
                actionUrl = dto.actionUrl,
                title = dto.title,
                subtitle = dto.subtitle,
                batch = dto.batch?.let { BatchInfo(text = it.text, color = it.color) },
            )
        }
}
