/*
 * Creates FY values on first access, each from false, an integer key and one of the lambda
 * objects, and exposes six of them as properties.
 */
package unnamed

object ComposableLambdas2 {
    val composableA = FY(false, 446723454, ComposableLambdaE)

    val composableB = FY(false, -877998884, ComposableLambdaF)

    val composableC: FY

    val composableD: FY

    val composableE: FY

    val composableF: FY

    /**
     * Runs after composableA and composableB are set; the first two FY values are built but not
     * stored.
     */
    init {
        FY(false, -1421574347, ComposableLambdaG)
        FY(false, -915435369, ComposableLambdaH)
        composableC = FY(false, 1291062955, ComposableLambdaA)
        composableD = FY(false, -812441331, ComposableLambdaB)
        composableE = FY(false, -1148172257, ComposableLambdaC)
        composableF = FY(false, 423062526, ComposableLambdaD)
    }
    
}
