package unnamed

/** The merchant as the list shows it; one without a uuid can't be opened and gives null. */
fun MerchantDto.toModel(): MerchantModel? = uuid?.let { uuid ->
    MerchantModel(
        uuid = uuid,
        id = id,
        name = name,
        status = status,
        projectStatus = ProjectStatus.fromValue(projectStatus),
        turnover = turnover?.let { turnover ->
            MerchantTurnoverModel(
                today = turnover.today?.let { MerchantTurnoverItem(it.amount, it.currencyCode, it.currencySymbol) },
                month = turnover.month?.let { MerchantTurnoverItem(it.amount, it.currencyCode, it.currencySymbol) },
                total = turnover.total?.let { MerchantTurnoverItem(it.amount, it.currencyCode, it.currencySymbol) },
            )
        },
        percentageDifference = percentageDifferenceDto?.let { PercentageDifference(it.day, it.month) },
    )
}
