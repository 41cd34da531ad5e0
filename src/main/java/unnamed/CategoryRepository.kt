package unnamed

/**
 * Repository over the merchant payout tasks ([PayoutTaskApi]); calls go through [api] and their
 * results through [resultHandler].
 */
class CategoryRepository(
    val api: ValueWithStatus<PayoutTaskApi>,
    val resultHandler: ResultHandler3,
)
