/*
 * Stores every argument of one DeleteActionButton call and repeats that call with whatever
 * Composer it is given. All state is fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

    public final ProjectStatus style;
    public final boolean enabled;
    public final Callback leadingIcon;
    public final Callback trailingIcon;
    public final String label;
    /**
     * A single changed mask, unlike the three masks in the phone field version.
     */
    public final int changedFlags;
    public final androidx.compose.ui.e modifier;
    public final String hint;
    /**
     * Interaction source forwarded to the button so it can share interaction state with its
     * caller.
     */
    public final InteractionHolder interactionSource;

    public TextFieldComposable(androidx.compose.ui.e modifier, ProjectStatus style, String label, String hint, Callback leadingIcon, Callback trailingIcon, boolean enabled, InteractionHolder interactionSource, int changedFlags) {
        this.modifier = modifier;
        this.style = style;
        this.label = label;
        this.hint = hint;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The composer argument is cast to Composer, and the stored mask gets bit 0 set before
        // updateChangedFlags normalises it.
        DeleteActionButtonKt.DeleteActionButton(this.modifier, this.style, this.label, this.hint, this.leadingIcon, this.trailingIcon, this.enabled, this.interactionSource, (Composer) composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        // Returns Unit to meet the Function2 contract.
        return Unit.INSTANCE;
    }
}
