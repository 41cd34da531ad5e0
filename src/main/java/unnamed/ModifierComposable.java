/*
 * Captures the arguments of a ShimmerBox call and draws the box again when invoked with a
 * Composer. The captured values are two modifiers, a width and height, a corner radius, a long
 * color, an enabled flag and two flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public final Modifier modifier;
    public final Modifier shimmerModifier;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ModifierComposable(Modifier modifier, Modifier shimmerModifier, float width, float height, float cornerRadius, long color, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.shimmerModifier = shimmerModifier;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed is adjusted, with its lowest bit set first, so 2 becomes 3; defaults is
        // passed as stored.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        boolean z = this.enabled;
        int i = this.defaults;
        // The composer goes between the enabled flag and the two flag words, matching the
        // parameter order of ShimmerBox.
        ShimmerElementKt.ShimmerBox(this.modifier, this.shimmerModifier, this.width, this.height, this.cornerRadius, this.color, z, composer, flags, i);
        return Unit.INSTANCE;
    }
}
