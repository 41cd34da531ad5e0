package unnamed

/**
 * One coin the merchant accepts (v1/merchant/convert/list): the coins its payments may be converted
 * to, the one in use (the enabled one, else the first) and whether converting is on.
 */
data class AutoConvertPair(
    val currency: CoinItem,
    val coins: List<MerchantConvertToModel>,
    val selected: MerchantConvertToModel,
    val isEnabled: Boolean,
    val isLoading: Boolean = false,
)

/** A coin of the auto-convert screen: its code and icon. */
data class CoinItem(val code: String, val iconUrl: String?)

/** Whether the fast auto-convert is to be switched on or off. */
enum class FastAutoConvertOption { Enable, Disable }

/**
 * The convert list as the screen keeps it: coins and targets without a code are dropped, and so is
 * a coin left with no target; the count is of the coins with a target enabled.
 */
fun toConvertPairsModel(response: MerchantConvertListResponse): ConvertPairsModel {
    val pairs = response.result.mapNotNull { dto ->
        val code = dto.currencyCode ?: return@mapNotNull null
        val targets = dto.to.mapNotNull { to ->
            MerchantConvertToModel(
                to.currencyCode ?: return@mapNotNull null,
                to.isEnabled == true,
                to.rate,
                to.commission,
                ProjectStatus.fromValue(to.status),
                to.iconUrl,
            )
        }
        if (targets.isEmpty()) return@mapNotNull null
        val enabled = targets.lastOrNull { it.isEnabled }
        AutoConvertPair(CoinItem(code, dto.iconUrl), targets, enabled ?: targets.first(), enabled != null)
    }
    return ConvertPairsModel(ArrayList<Any>(pairs), pairs.count { it.isEnabled })
}

/** One pair's switch as RequestSender sends it: [key] the coin paid in, [label] the coin it converts to. */
data class AutoConvertRequest(val merchantUuid: String, val key: String, val label: String, val isEnabled: Boolean)
