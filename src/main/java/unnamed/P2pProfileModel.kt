package unnamed

/**
 * Модель данных для профиля трейдера в P2P-системе
 *
 * @property nickname Никнейм трейдера
 * @property joinedOn Дата присоединения
 * @property allTrades Количество всех сделок
 * @property activeSellOrders Количество активных предложений продажи
 * @property activeBuyOrders Количество активных предложений покупки
 * @property positiveFeedbackPercent Процент положительных отзывов
 * @property positiveFeedbacksCount Количество положительных отзывов
 * @property negativeFeedbacksCount Количество отрицательных отзывов
 * @property totalFeedbacksCount Общее количество отзывов
 * @property orders Ордера
 */
data class P2pProfileModel(
    val nickname: String? = null,
    val isCurrentUser: Boolean? = null,
    val isVerified: Boolean? = null,
    val joinedOn: String? = null,
    val allTrades: String? = null,
    val activeSellOrders: Int? = null,
    val activeBuyOrders: Int? = null,
    val totalActiveOffersCount: Int? = null,
    val totalTradesCount: String? = null,
    val totalCompletionPercent: String? = null,
    val positiveFeedbackPercent: String? = null,
    val positiveFeedbacksCount: Int? = null,
    val negativeFeedbacksCount: Int? = null,
    val totalFeedbacksCount: Int? = null,
    val orders: OrdersModel? = null,
    val isOnline: Boolean? = null
)
