package unnamed

/**
 * Repository over [ApiService]; calls go through [api], their results through [resultHandler],
 * and files for upload through [fileStore].
 */
class ApiRepository2(
    val api: ValueWithStatus<ApiService>,
    val resultHandler: ResultHandler3,
    val fileStore: FileStore,
)
