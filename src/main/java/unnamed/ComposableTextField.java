/*
 * Captures every argument of PhoneNumberField. When Compose invokes it with a Composer and an
 * Integer, it calls PhoneNumberField again with the same values and the given Composer. Two masks
 * are kept: flags is forwarded with bit 0 set, and changed is forwarded as is. Both pass through
 * updateChangedFlags first.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableTextField implements Function2 {
    public final ModifierColors value;

    public final ModifierColors placeholder;

    public final int maxLines;

    public final Function1 onValueChange;

    public final Function2 content;

    public final Function1 onFocus;

    public final boolean enabled;

    public final Country colors;

    public final RegionalPhoneFormatter style;

    public final List items;

    public final String label;

    public final Function1 onClick;

    public final Function1 onLongClick;

    public final boolean readOnly;

    /**
     * First mask; it is the only one that gets bit 0 set on replay.
     */
    public final int flags;

    /**
     * Second mask, forwarded through updateChangedFlags without any bit added.
     */
    public final int changed;

    /**
     * Stores every argument as given with no checks, so nulls reach PhoneNumberField unchanged.
     */
    public ComposableTextField(ModifierColors value, ModifierColors placeholder, int maxLines, Function1 onValueChange, Function2 content, Function1 onFocus, boolean enabled, Country colors, RegionalPhoneFormatter style, List items, String label, Function1 onClick, Function1 onLongClick, boolean readOnly, int flags, int changed) {
        this.value = value;
        this.placeholder = placeholder;
        this.maxLines = maxLines;
        this.onValueChange = onValueChange;
        this.content = content;
        this.onFocus = onFocus;
        this.enabled = enabled;
        this.colors = colors;
        this.style = style;
        this.items = items;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.readOnly = readOnly;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object g, Object i) {
        Composer composer = (Composer) g;
        ((Integer) i).getClass();
        // For example, flags 0 goes in as 1, while flags 3 stays 3 because bit 0 is already set.
        int changedDelta = ComposeUtils.updateChangedFlags(this.flags | 1);
        int offsetChangedDelta = ComposeUtils.updateChangedFlags(this.changed);
        Function1 longClickHandler = this.onLongClick;
        boolean isReadOnly = this.readOnly;
        // Fields are passed in constructor order, followed by the composer and then both masks.
        PhoneNumberFieldKt.PhoneNumberField(this.value, this.placeholder, this.maxLines, this.onValueChange, this.content, this.onFocus, this.enabled, this.colors, this.style, this.items, this.label, this.onClick, longClickHandler, isReadOnly, composer, changedDelta, offsetChangedDelta);
        return Unit.INSTANCE;
    }
}
