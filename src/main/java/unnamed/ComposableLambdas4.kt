/*
 * Holds one shared ComposableLambdaInstance per lambda object, each keyed by a fixed integer.
 */
package unnamed

object ComposableLambdas4 {
    val closeIconLambda = ComposableLambdaInstance(false, -872775048, CloseIconLambda)

    val clearAllLambda = ComposableLambdaInstance(false, -1511956622, ClearAllLambda)

    val itemLambda = ComposableLambdaInstance(false, -1989733344, ItemLambda)
}
