package unnamed

/**
 * Repository over [FeatureApi]; calls go through [api] and their results through [resultHandler].
 */
class FeatureRepository(
    val api: ValueWithStatus<FeatureApi>,
    val resultHandler: ApiResultHandler,
)
