/*
 * Holds one shared FY value that wraps the EmptyContentLambda singleton.
 */
package unnamed

object ComposableLambdaHolder {

    val emptyContentLambda: FY = FY(false, -1759434350, EmptyContentLambda.instance)

}
