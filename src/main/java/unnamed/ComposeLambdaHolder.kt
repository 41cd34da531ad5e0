/*
 * Holds the two shared restartable lambdas that render the loading and empty-result placeholders.
 */
package unnamed

object ComposeLambdaHolder {
    val loadingPlaceholder = RestartableLambda(false, 762691413, LoadingPlaceholderContent)
    val emptyResultPlaceholder = RestartableLambda(false, 1396599942, EmptyResultContent)
}
