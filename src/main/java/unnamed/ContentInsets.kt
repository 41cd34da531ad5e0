/*
 * Each value in largePadding is double the matching value in smallPadding.
 */
package unnamed

val smallPadding = StateAlphas(0.08f, 0.12f, 0.04f, 0.12f)
val largePadding = StateAlphas(0.16f, 0.24f, 0.08f, 0.24f)

val defaultProvider = StaticProvider<InsetsModel> { InsetsModel }
