/*
 * Declares composition locals for platform services and binds them from one Owner. Most have a
 * default that throws IllegalStateException naming the local, so reading one outside provideLocals
 * fails during composition. The accessibility manager, autofill, text input service, keyboard
 * controller and pointer icon service locals default to null instead. provideLocals wraps content
 * in a single CompositionLocalProvider that maps each local to the matching Owner property.
 * LocalDefaultFalse is the only local it leaves unbound, so it reads false unless another provider
 * sets it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.input.pointer.PointerIconService
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.node.Owner

object AndroidCompositionLocals {
    /**
     * Static locals do not track individual readers, so providing a new value recomposes the whole
     * content under the provider; this suits values that change rarely.
     */
    val LocalAccessibilityManager: ProvidableCompositionLocal<AccessibilityManager?> = staticCompositionLocalOf { null }

    val LocalAutofill: ProvidableCompositionLocal<Autofill?> = staticCompositionLocalOf { null }

    /**
     * The factory runs only when the local is read with no provider above it. throwNotPresent
     * returns Nothing, which fits the non-null AutofillTree type.
     */
    val LocalAutofillTree: ProvidableCompositionLocal<AutofillTree> = staticCompositionLocalOf {
        throwNotPresent("LocalAutofillTree")
    }

    val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> = staticCompositionLocalOf {
        throwNotPresent("LocalClipboardManager")
    }

    val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf {
        throwNotPresent("LocalDensity")
    }

    val LocalFocusManager: ProvidableCompositionLocal<FocusOwner> = staticCompositionLocalOf {
        throwNotPresent("LocalFocusManager")
    }

    val LocalFontLoader: ProvidableCompositionLocal<Font.ResourceLoader> = staticCompositionLocalOf {
        throwNotPresent("LocalFontLoader")
    }

    val LocalFontFamilyResolver: ProvidableCompositionLocal<FontFamily.Resolver> = staticCompositionLocalOf {
        throwNotPresent("LocalFontFamilyResolver")
    }

    val LocalHapticFeedback: ProvidableCompositionLocal<HapticFeedback> = staticCompositionLocalOf {
        throwNotPresent("LocalHapticFeedback")
    }

    val LocalInputManager: ProvidableCompositionLocal<InputModeManager> = staticCompositionLocalOf {
        throwNotPresent("LocalInputManager")
    }

    val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf {
        throwNotPresent("LocalLayoutDirection")
    }

    val LocalTextInputService: ProvidableCompositionLocal<TextInputService?> = staticCompositionLocalOf { null }

    val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> =
        staticCompositionLocalOf { null }

    val LocalTextToolbar: ProvidableCompositionLocal<TextToolbar> = staticCompositionLocalOf {
        throwNotPresent("LocalTextToolbar")
    }

    val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf {
        throwNotPresent("LocalUriHandler")
    }

    val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> = staticCompositionLocalOf {
        throwNotPresent("LocalViewConfiguration")
    }

    val LocalWindowInfo: ProvidableCompositionLocal<WindowInfo> = staticCompositionLocalOf {
        throwNotPresent("LocalWindowInfo")
    }

    val LocalPointerIconService: ProvidableCompositionLocal<PointerIconService?> = staticCompositionLocalOf { null }

    val LocalGraphicsContext: ProvidableCompositionLocal<GraphicsContext> = staticCompositionLocalOf {
        throwNotPresent("LocalGraphicsContext")
    }

    /**
     * compositionLocalOf tracks reads, so a changed value recomposes only the composables that
     * read it.
     */
    val LocalDefaultFalse: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

    @Composable
    fun provideLocals(
        owner: Owner,
        uriHandler: UriHandler,
        content: @Composable () -> Unit,
    ) {
        // The font loader and font family resolver use providesDefault, so a value already
        // provided by an enclosing provider wins over the owner's. Every other local takes the
        // owner's value, except LocalUriHandler, which takes the uriHandler argument.
        CompositionLocalProvider(
            LocalAccessibilityManager provides owner.accessibilityManager,
            LocalAutofill provides owner.autofill,
            LocalAutofillTree provides owner.autofillTree,
            LocalClipboardManager provides owner.clipboardManager,
            LocalDensity provides owner.density,
            LocalFocusManager provides owner.focusOwner,
            LocalFontLoader providesDefault owner.fontLoader,
            LocalFontFamilyResolver providesDefault owner.fontFamilyResolver,
            LocalHapticFeedback provides owner.hapticFeedBack,
            LocalInputManager provides owner.inputModeManager,
            LocalLayoutDirection provides owner.layoutDirection,
            LocalTextInputService provides owner.textInputService,
            LocalSoftwareKeyboardController provides owner.softwareKeyboardController,
            LocalTextToolbar provides owner.textToolbar,
            LocalUriHandler provides uriHandler,
            LocalViewConfiguration provides owner.viewConfiguration,
            LocalWindowInfo provides owner.windowInfo,
            LocalPointerIconService provides owner.pointerIconService,
            LocalGraphicsContext provides owner.graphicsContext,
            content = content
        )
    }

    /**
     * Returning Nothing lets this one helper serve as the default for non-null locals of any type.
     * The message embeds the given name, for example "CompositionLocal LocalDensity not present".
     */
    fun throwNotPresent(name: String): Nothing {
        throw IllegalStateException("CompositionLocal $name not present")
    }
}
