/*
 * Composable search field that wraps InputField with a magnifier icon and, unless the caller
 * supplies one, a default clear button. It first folds the caller's change flags into dirty and
 * skips all work when nothing changed and the composer allows skipping. Otherwise it resolves
 * defaults for keyboard type, actions, text style, colours and trailing icon, then forwards
 * everything to InputField with repacked flags. Finally it stores np2 in the restart scope, so the
 * function can be called again with the same arguments.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

fun SearchBar(
    modifier: androidx.compose.ui.e,
    query: String,
    onQueryChange: (String) -> Unit,
    hint: aK2,
    keyboardType: QS2?,
    keyboardOptions: Sw2,
    actions: ab1?,
    textStyle: Wa1?,
    colors: KR2?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // p opens a group keyed by a fixed constant, and X() at the end returns its scope; both run on
    // every path.
    val restartComposer = composer.p(188854045)
    // Each parameter owns a bit group in changed. When the group is 0 the caller did not know, so
    // K or k compares the value with the stored one and records 4 (changed) or 2 (same). For
    // example, an unchanged modifier with changed = 0 gives dirty = 2.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.K(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.K(query)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.k(onQueryChange)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.K(hint)) 2048 else 1024
    }
    // keyboardType is never compared; its group is marked with both bits set.
    dirty = dirty or 0x6000
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (restartComposer.K(keyboardOptions)) 131072 else 65536
    }
    // 0xd80000 marks the actions and textStyle groups the same way, without comparing them.
    dirty = dirty or 0xd80000
    var currentColors = colors
    if ((changed and 0x6000000) == 0) {
        // When defaults bit 0x100 is set, colours is not compared and only 33554432 is recorded,
        // because a default will be computed instead.
        dirty = dirty or if ((defaults and 0x100) == 0 && restartComposer.K(colors)) 67108864 else 33554432
    }
    // A nonzero value means the caller omitted trailingIcon; its group is then filled with
    // 0x30000000 instead of a comparison.
    val trailingIconDefault = defaults and 0x200
    var currentTrailingIcon = trailingIcon
    if (trailingIconDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (restartComposer.k(trailingIcon)) 536870912 else 268435456
    }
    val currentKeyboardType: QS2?
    val currentActions: ab1?
    val currentTextStyle: Wa1?
    if ((dirty and 0x12492493) == 306783378 && restartComposer.t()) {
        restartComposer.y()
        currentKeyboardType = keyboardType
        currentActions = actions
        currentTextStyle = textStyle
    } else {
        restartComposer.r0()
        // When changed bit 1 is set and c0() is false, defaults are not recomputed: the passed
        // values are kept, and only the colours group is cleared if it was defaulted.
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.y()
            if ((defaults and 0x100) != 0) {
                // 0xf1ffffff clears bits 25 to 27, the colours group in dirty.
                dirty = dirty and 0xf1ffffff.toInt()
            }
            currentKeyboardType = keyboardType
            currentActions = actions
            currentTextStyle = textStyle
        } else {
            // The defaults are applied here; colours come from WS2.b only when the caller omitted
            // them.
            currentKeyboardType = QS2.MEDIUM
            currentActions = ab1.g
            currentTextStyle = Wa1.g
            if ((defaults and 0x100) != 0) {
                currentColors = WS2.b(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, restartComposer, 0, 0, 3072, Int.MAX_VALUE)
                dirty = dirty and 0xf1ffffff.toInt()
            }
            if (trailingIconDefault != 0) {
                // Default clear button, shown while the query is not blank
                currentTrailingIcon = GY.c(1052150458, { iconComposer: Composer, iconFlags: Int ->
                    if ((iconFlags and 3) == 2 && iconComposer.t()) {
                        iconComposer.y()
                    } else if (!mK2.L(query)) {
                        val modifierCompanion = androidx.compose.ui.e.a.a
                        iconComposer.L(1228595859)
                        val onChange = onQueryChange
                        val callbackChanged = iconComposer.K(onChange)
                        // The click handler op2 is built from onQueryChange and remembered, and it
                        // is rebuilt only when that callback changes or nothing is stored yet.
                        var remembered = iconComposer.f()
                        if (callbackChanged || remembered == Composer.a.a) {
                            remembered = op2(0, onChange)
                            iconComposer.E(remembered)
                        }
                        val onClick = remembered as oN0
                        iconComposer.D()
                        val clickableModifier =
                            androidx.compose.foundation.b.c(modifierCompanion, false, null, null, onClick, 7)
                        OY0.b(
                            PT1.a(R.drawable.ic_clear, iconComposer, 0),
                            cK2.b(R.string.clear, iconComposer), clickableModifier, 0L, iconComposer, 0, 8
                        )
                    }
                }, restartComposer)
            }
        }
        restartComposer.W()
        // The controller read through w is captured by the magnifier's remembered FC handler,
        // which is rebuilt only when the controller differs.
        val keyboardController = restartComposer.w(G10.g_3) as rK0
        // Magnifier icon
        val searchIcon = GY.c(-2016047530, { iconComposer: Composer, iconFlags: Int ->
            if ((iconFlags and 3) == 2 && iconComposer.t()) {
                iconComposer.y()
            } else {
                val modifierCompanion = androidx.compose.ui.e.a.a
                iconComposer.L(1228608149)
                val controller = keyboardController
                val controllerChanged = iconComposer.k(controller)
                var remembered = iconComposer.f()
                if (controllerChanged || remembered == Composer.a.a) {
                    remembered = FC(controller, 1)
                    iconComposer.E(remembered)
                }
                val onClick = remembered as oN0
                iconComposer.D()
                val clickableModifier =
                    androidx.compose.foundation.b.c(modifierCompanion, false, null, null, onClick, 7)
                OY0.b(
                    PT1.a(R.drawable.ic_magnifier, iconComposer, 0),
                    cK2.b(R.string.clear, iconComposer), clickableModifier, 0L, iconComposer, 0, 8
                )
            }
        }, restartComposer)
        val fillModifier = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
        val style = (restartComposer.w(FU2.c) as we0).A
        // shifted realigns later groups to InputField's parameter slots. For example, the colours
        // group at 0x0e000000 in dirty lands at 0x380000, and the trailing icon group at
        // 0x70000000 lands at 0x1c00000.
        val shifted = dirty shr 6
        InputField(
            fillModifier, query, onQueryChange, hint, 0L, null, null, currentTrailingIcon, null, searchIcon,
            false, false, false, false, 0.0f, 0, 0, style, null,
            null, null, keyboardOptions, null, null, currentActions, currentTextStyle, currentColors, null,
            currentKeyboardType, null, 0.0f, 0.0f, 1, 0.0f, false, restartComposer,
            (dirty and 0x70) or 0x30000000 or (dirty and 0x380) or (dirty and 0x1c00) or (0x1c00000 and shifted), 0,
            ((dirty shr 12) and 0x70) or (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000) or
                ((dirty shl 12) and 0xe000000), 384,
            1759378800, 13
        )
    }
    // When X() returns a scope, np2 becomes its d and captures the resolved values together with
    // the original changed and defaults.
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = np2(
            modifier, query, onQueryChange, hint, currentKeyboardType, keyboardOptions, currentActions,
            currentTextStyle, currentColors, currentTrailingIcon, changed, defaults
        )
    }
}
