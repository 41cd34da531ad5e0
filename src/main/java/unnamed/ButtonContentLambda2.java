/*
 * Restart lambda that re-renders RowComponents.BorderedCard with the modifier, text, enabled and
 * selected state, click handler and content it captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda2 implements Function2 {
    public final androidx.compose.ui.e modifier;
    public final UiText text;
    public final boolean enabled;
    public final boolean selected;
    public final ResultSupplier onClick;
    public final ComposableLambda content;
    /**
     * Changed flags of the original call; invoke ORs in the lowest bit and runs them through
     * ComposeUtils.updateChangedFlags before passing them on.
     */
    public final int changed;

    public ButtonContentLambda2(androidx.compose.ui.e modifier, UiText uiText, boolean z, boolean z2, ResultSupplier resultSupplier, ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.text = uiText;
        this.enabled = z;
        this.selected = z2;
        this.onClick = resultSupplier;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $changed = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposableLambda content = this.content;
        RowComponents.BorderedCard(this.modifier, this.text, this.enabled, this.selected, this.onClick, content, composer, $changed);
        return Unit.INSTANCE;
    }
}
