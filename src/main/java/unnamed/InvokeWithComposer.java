/*
 * Replays one ComposeContent.content call with the modifier, colors, shape, interaction source,
 * selection state, click callback and change flags captured at construction. invoke receives the
 * Composer as its first argument and returns Unit, and every replay passes the same captured
 * values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeWithComposer implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final ModifierColors $colors;
    public final int $elevation;
    public final ResultSupplier $shape;
    public final InteractionSource $interactionSource;
    public final Boolean $checked;
    public final boolean $selected;
    public final Function1 $onClick;
    public final int $$changed;

    public InvokeWithComposer(androidx.compose.ui.Modifier modifier, boolean z, ModifierColors modifierColors, int i, ResultSupplier resultSupplier, InteractionSource interactionSource, Boolean bool, boolean z2, Function1 function1, int i2) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$colors = modifierColors;
        this.$elevation = i;
        this.$shape = resultSupplier;
        this.$interactionSource = interactionSource;
        this.$checked = bool;
        this.$selected = z2;
        this.$onClick = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer because it is unboxed, but its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured flags and passes the result through
        // ComposeUtils.updateChangedFlags; for example, captured flags of 6 become 7 before that
        // call.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        InteractionSource interactionSource = this.$interactionSource;
        boolean z = this.$selected;
        Function1 function1 = this.$onClick;
        ComposeContent.content(this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$shape, interactionSource, this.$checked, z, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
