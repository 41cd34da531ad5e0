/*
 * Supplies a color scheme through Compose composition locals and maps between scheme colors in
 * both directions. findColorRole takes a background color and returns the content color paired
 * with the first scheme slot equal to it. resolveColor applies findColorRole to the scheme
 * currently provided and falls back to another local when nothing matches. colorForRole goes the
 * other way, from a ColorRole to that slot's color, and currentColorForRole does the same for the
 * scheme in the current composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified

/**
 * The default lambda is used only where no ancestor provides a scheme. It builds one from
 * LightColorDefaults by position, so each argument must stay in step with the order of
 * ColorScheme's constructor parameters.
 */
public val lightSchemeProvider: ProvidableCompositionLocal<ColorScheme> =
    staticCompositionLocalOf {
        ColorScheme(
            LightColorDefaults.primary,
            LightColorDefaults.onPrimary,
            LightColorDefaults.primaryContainer,
            LightColorDefaults.onPrimaryContainer,
            LightColorDefaults.inversePrimary,
            LightColorDefaults.secondary,
            LightColorDefaults.onSecondary,
            LightColorDefaults.secondaryContainer,
            LightColorDefaults.onSecondaryContainer,
            LightColorDefaults.tertiary,
            LightColorDefaults.onTertiary,
            LightColorDefaults.tertiaryContainer,
            LightColorDefaults.onTertiaryContainer,
            LightColorDefaults.background,
            LightColorDefaults.onBackground,
            LightColorDefaults.surface,
            LightColorDefaults.onSurface,
            LightColorDefaults.surfaceVariant,
            LightColorDefaults.onSurfaceVariant,
            // surface tint reuses the primary color
            LightColorDefaults.primary,
            LightColorDefaults.inverseSurface,
            LightColorDefaults.inverseOnSurface,
            LightColorDefaults.error,
            LightColorDefaults.onError,
            LightColorDefaults.errorContainer,
            LightColorDefaults.onErrorContainer,
            LightColorDefaults.outline,
            LightColorDefaults.outlineVariant,
            LightColorDefaults.scrim,
            LightColorDefaults.surfaceBright,
            LightColorDefaults.surfaceDim,
            LightColorDefaults.surfaceContainer,
            LightColorDefaults.surfaceContainerHigh,
            LightColorDefaults.surfaceContainerHighest,
            LightColorDefaults.surfaceContainerLow,
            LightColorDefaults.surfaceContainerLowest
        )
    }

/**
 * Boolean local whose value is true wherever no ancestor provides one; nothing in this file reads
 * it.
 */
public val darkSchemeProvider: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf { true }

/**
 * Branches are tested top to bottom and the first equal slot wins. If background and surface both
 * held color c, then c maps to onBackground, not onSurface. Matching is exact value equality, so a
 * slot color with changed alpha no longer matches. Surface, surfaceBright and the five
 * surfaceContainer slots all give onSurface. Slots without a branch, such as surfaceDim, outline
 * and scrim, give Color.Unspecified.
 */
public fun findColorRole(scheme: ColorScheme, color: Color): Color {
    return when {
        color == scheme.primary -> scheme.onPrimary
        color == scheme.secondary -> scheme.onSecondary
        color == scheme.tertiary -> scheme.onTertiary
        color == scheme.background -> scheme.onBackground
        color == scheme.error -> scheme.onError
        color == scheme.primaryContainer -> scheme.onPrimaryContainer
        color == scheme.secondaryContainer -> scheme.onSecondaryContainer
        color == scheme.tertiaryContainer -> scheme.onTertiaryContainer
        color == scheme.errorContainer -> scheme.onErrorContainer
        color == scheme.inverseSurface -> scheme.inverseOnSurface
        color == scheme.surface -> scheme.onSurface
        color == scheme.surfaceVariant -> scheme.onSurfaceVariant
        color == scheme.surfaceBright -> scheme.onSurface
        color == scheme.surfaceContainer -> scheme.onSurface
        color == scheme.surfaceContainerHigh -> scheme.onSurface
        color == scheme.surfaceContainerHighest -> scheme.onSurface
        color == scheme.surfaceContainerLow -> scheme.onSurface
        color == scheme.surfaceContainerLowest -> scheme.onSurface
        else -> Color.Unspecified
    }
}

@Composable
internal fun resolveColor(original: Color): Color {
    // Reading the local here means a nearer provider of lightSchemeProvider overrides the light
    // defaults.
    val scheme = lightSchemeProvider.current
    val resolvedWrapper = findColorRole(scheme, original)
    // Unspecified is findColorRole's no-match result; in that case the caller gets the current
    // value of colorContainerHolderProvider instead.
    val resolved = if (resolvedWrapper.isUnspecified) {
        colorContainerHolderProvider.current
    } else resolvedWrapper
    return resolved
}

@Composable
public fun currentColorForRole(role: ColorRole): Color {
    val scheme = lightSchemeProvider.current
    return colorForRole(scheme, role)
}

/**
 * Each branch is a direct slot read, and any role not listed reaches else and yields
 * Color.Unspecified. Unlike findColorRole, this covers SurfaceDim, Outline, Scrim and SurfaceTint.
 */
public fun colorForRole(w: ColorScheme, role: ColorRole): Color {
    return when (role) {
        ColorRole.Primary -> w.primary
        ColorRole.OnPrimary -> w.onPrimary
        ColorRole.PrimaryContainer -> w.primaryContainer
        ColorRole.OnPrimaryContainer -> w.onPrimaryContainer
        ColorRole.Secondary -> w.secondary
        ColorRole.OnSecondary -> w.onSecondary
        ColorRole.SecondaryContainer -> w.secondaryContainer
        ColorRole.OnSecondaryContainer -> w.onSecondaryContainer
        ColorRole.Tertiary -> w.tertiary
        ColorRole.OnTertiary -> w.onTertiary
        ColorRole.TertiaryContainer -> w.tertiaryContainer
        ColorRole.OnTertiaryContainer -> w.onTertiaryContainer
        ColorRole.Background -> w.background
        ColorRole.OnBackground -> w.onBackground
        ColorRole.Error -> w.error
        ColorRole.OnError -> w.onError
        ColorRole.ErrorContainer -> w.errorContainer
        ColorRole.OnErrorContainer -> w.onErrorContainer
        ColorRole.Surface -> w.surface
        ColorRole.OnSurface -> w.onSurface
        ColorRole.SurfaceVariant -> w.surfaceVariant
        ColorRole.OnSurfaceVariant -> w.onSurfaceVariant
        ColorRole.SurfaceBright -> w.surfaceBright
        ColorRole.SurfaceDim -> w.surfaceDim
        ColorRole.SurfaceContainerLowest -> w.surfaceContainerLowest
        ColorRole.SurfaceContainerLow -> w.surfaceContainerLow
        ColorRole.SurfaceContainer -> w.surfaceContainer
        ColorRole.SurfaceContainerHigh -> w.surfaceContainerHigh
        ColorRole.SurfaceContainerHighest -> w.surfaceContainerHighest
        ColorRole.Outline -> w.outline
        ColorRole.OutlineVariant -> w.outlineVariant
        ColorRole.InverseSurface -> w.inverseSurface
        ColorRole.InverseOnSurface -> w.inverseOnSurface
        ColorRole.InversePrimary -> w.inversePrimary
        ColorRole.Scrim -> w.scrim
        ColorRole.SurfaceTint -> w.surfaceTint
        else -> {
            Color.Unspecified
        }
    }
}
