package unnamed

/** Use case making a new request for every call (see [SuspendFunction]). */
abstract class PaginatedUseCaseBase<R, E, Data> : SuspendFunction<R, E, Data>()
