/*
 * Exposes ComposableSpecs.defaultLambda as one shared default spec holder.
 */
package unnamed

object DefaultSpecs {
    val defaultSpec: ComposableLambdaHolder = ComposableSpecs.defaultLambda
}
