/*
 * Maps the settings response's result into SettingsModel, and its nested awards into AwardsModel,
 * copying most fields unchanged. Status strings go through their fromValue parsers, the
 * notification language code is matched against the Language entries, and the bound sign-in flags
 * become a list. Missing nested objects stay null rather than becoming empty models.
 */
package unnamed

/**
 * The user's settings (`v2/user/settings`) as the app reads them: statuses parsed to their enums
 * (an unknown one becomes null), the bound sign-in accounts listed from their flags.
 */
fun SettingsResponse.toSettingsModel(): SettingsModel = with(result) {
    // A language matches when its full code equals the stored code, or when its part before the
    // first '-' does (a stored "xx" matches an entry "xx-YY"). The first entry in enum order wins.
    // For bound accounts, only flags that are exactly true are listed, in the order written; a
    // missing bindedAuth gives null, not an empty list.
    SettingsModel(
        apiPayoutKey = apiPayoutKey,
        referralLink = referralLink,
        referralCode = referralCode,
        referralPercent = referralPercent,
        referralP2pTradingPercent = referralP2pTradingPercent,
        referralStakingPercent = referralStakingPercent,
        referralTradingSpotPercent = referralTradingSpotPercent,
        kycStatus = KycStatus.fromValue(kycStatus),
        notificationLanguage = notificationLanguage?.let { code ->
            Language.entries.firstOrNull { it.code == code || it.code.substringBefore('-') == code }
        },
        isPincodeEnabled = isPincodeEnabled,
        bindedAuthTypes = bindedAuth?.let { auth ->
            listOfNotNull(
                BindedAuthType.GOOGLE.takeIf { auth.google == true },
                BindedAuthType.FACEBOOK.takeIf { auth.facebook == true },
                BindedAuthType.APPLE.takeIf { auth.apple == true },
                BindedAuthType.TELEGRAM.takeIf { auth.telegram == true },
                BindedAuthType.TONKEEPER.takeIf { auth.tonkeeper == true },
                BindedAuthType.TREZOR.takeIf { auth.trezor == true },
            )
        },
        awards = awards?.toAwardsModel(),
        whitelistAddressEnable = whitelistAddressEnable,
        whitelistIpEnable = whitelistIpEnable,
        isAllowedAutoPayout = isAllowedAutoPayout,
        country = country,
    )
}

/**
 * The kyc block, the tasks, and each task's moderation data, progress and link are mapped only
 * when present. A task's link type, when given, is wrapped in RouteType.
 */
internal fun AwardsDto.toAwardsModel(): AwardsModel = AwardsModel(
    availableTask = availableTask,
    kyc = kyc?.let { KycModel(message = it.message, status = KycStatus.fromValue(it.state)) },
    tasks = tasks?.map { task ->
        TaskModel(
            awardAmount = task.awardAmount,
            awardCurrency = task.awardCurrency,
            code = task.code,
            description = task.description,
            isDisplayProgress = task.isDisplayProgress,
            isModerationRequired = task.isModerationRequired,
            moderationData = task.moderationData?.let { ModerationData(it.message) },
            progress = task.progress?.let { ProgressModel(it.executed, it.goal, it.fromValue) },
            sort = task.sort,
            state = TaskStatus.fromValue(task.state),
            title = task.title,
            urlToGo = task.urlToGo?.let { UrlToGoModel(it.type?.let(::RouteType), it.route) },
        )
    },
    totalReceived = totalReceived,
    totalReceivedCurrency = totalReceivedCurrency,
)
