/*
 * Pairs a nullable key with a transition value, typed covariantly by T.
 */
package unnamed

data class FadeInFadeOutAnimationItem<out T>(
    val key: zB2?,
    val transition: FY,
)
