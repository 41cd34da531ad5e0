package unnamed

/**
 * Repository over [SecurityApi]; calls go through [api] and their results through [resultHandler].
 */
class SecurityRepository(
    val api: ValueWithStatus<SecurityApi>,
    val resultHandler: ApiResultHandler,
)
