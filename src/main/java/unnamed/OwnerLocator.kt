package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * A composition local for [Owner], `null` unless provided.
 */
@Suppress("CompositionLocalAllowlist")
public val LocalOwner: ProvidableCompositionLocal<Owner?> =
    compositionLocalOf { null }

/**
 * Returns the [Owner] provided by [LocalOwner]; otherwise the one found from the current
 * view, otherwise the first [Owner] in the chain of context wrappers of the current context.
 * Returns `null` if none is found.
 */
@Composable
public fun findOwner(): Owner? =
    LocalOwner.current ?: LocalView.current.findOwners() ?: LocalContext.current.findOwners()

/**
 * Only ContextWrapper instances are checked, so a base context that is not a wrapper is never
 * returned, even when it is an Owner.
 */
private fun Context.findOwners(): Owner? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Owner) return context
        context = context.baseContext
    }
    return null
}

/**
 * Builds a sequence from this view with ParentViewStep, maps each item through ViewTreeOwnerLookup
 * while dropping nulls, and returns the first Owner found, or null.
 */
private fun View.findOwners(): Owner? =
    SequenceOps.firstOrNull(
        SequenceOps.mapNotNull(
            SequenceFactory.generate(ParentViewStep.INSTANCE, this),
            ViewTreeOwnerLookup.INSTANCE
        )
    ) as Owner?
