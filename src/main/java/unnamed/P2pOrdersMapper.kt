package unnamed

/** The offers as the app keeps them: each side's orders field by field, a missing side stays null. */
fun toModel(orders: P2pProfileOrders): OrdersModel = OrdersModel(
    sell = orders.sell?.map { toModel(it) },
    buy = orders.buy?.map { toModel(it) },
)

/** One offer as the app keeps it; every field is taken as the server sent it. */
fun toModel(order: OrderDto): OrderModel = OrderModel(
    id = order.id,
    isExternal = order.isExternal,
    status = order.status,
    type = order.type,
    paymentTimeoutTotalMinutes = order.paymentTimeoutTotalMinutes,
    forVerified = order.forVerified,
    profile = order.profile,
    min = order.min,
    max = order.max,
    available = order.available,
    totalTradingAmount = order.totalTradingAmount,
    price = order.price,
    description = order.description,
    currencyCode = order.currencyCode,
    currencyIcon = order.currencyIcon,
    currencyDecimal = order.currencyDecimal,
    fiatCurrencyCode = order.fiatCurrencyCode,
    fiatCurrencyIcon = order.fiatCurrencyIcon,
    fiatCurrencySymbol = order.fiatCurrencySymbol,
    fiatCurrencyDecimal = order.fiatCurrencyDecimal,
    createdAt = order.createdAt,
    isBest = order.isBest,
    accessMode = order.accessMode,
    paymentMethodDesc = order.paymentMethodDesc,
    paymentMethods = order.paymentMethods,
    my = order.my,
    commissionCoefficient = order.commissionCoefficient,
)
