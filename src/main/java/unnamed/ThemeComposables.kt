/*
 * Creates three FY values on first access, one per lambda object, each with false and its own key.
 */
package unnamed

object ThemeComposables {
    val emptyContentLambda = FY(false, 429767678, EmptyContentLambda)

    val scaffoldLambda = FY(false, -108514679, ScaffoldContentLambda)

    val placeholderLambda = FY(false, -785662462, PlaceholderLambda)
    
}
