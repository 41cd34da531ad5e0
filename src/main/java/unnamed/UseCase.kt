package unnamed

/** Use case making a new request for every call (see [SuspendFunction]). */
abstract class UseCase<R, E, Data> : SuspendFunction<R, E, Data>()
