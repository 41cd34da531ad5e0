package unnamed

import kotlin.jvm.internal.Lambda

/** Kotlin's base class of compiled lambdas; R is what the lambda's invoke returns. */
typealias LambdaBase<R> = Lambda<R>
