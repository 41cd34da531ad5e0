package unnamed

// The files' name for Kotlin's Function<R> (the supertype of the function interfaces: ThreeParamAction, SupportFunction9).
typealias ResultFunction<R> = kotlin.Function<R>
