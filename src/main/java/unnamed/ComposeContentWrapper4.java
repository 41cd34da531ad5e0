/*
 * Captures every argument of a SliderPanel call so the panel can be drawn again later from a
 * Function2 callback. When invoked with a Composer and an Integer, it forwards all stored values
 * unchanged to SliderPanelKt.SliderPanel along with the composer. Only the two change-flag words
 * are adjusted, through ComposeUtils.updateChangedFlags. The Integer argument is cast and
 * null-checked but not otherwise used.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper4 implements Function2 {
    public final SliderSnapState state;
    public final FontSpec titleFont;
    public final FontSpec subtitleFont;
    public final int elevation;
    public final FontSpec labelFont;
    public final FontSpec valueFont;
    public final int count;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelect;
    public final Function1 onItemRemove;
    public final Function2 content;
    public final boolean enabled;
    public final InteractionHandle interactionSource;
    public final Function1 onClick;
    public final Function1 onDismiss;
    /**
     * changed, changed1 and defaults are stored as given and read only when invoke passes them
     * back to SliderPanel.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposeContentWrapper4(SliderSnapState state, FontSpec titleFont, FontSpec subtitleFont, int elevation,
            FontSpec labelFont, FontSpec valueFont, int count, List items, Function1 onItemClick,
            Function1 onItemLongClick, Function1 onItemSelect, Function1 onItemRemove, Function2 content,
            boolean enabled, InteractionHandle interactionSource, Function1 onClick, Function1 onDismiss,
            int changed, int changed1, int defaults) {
        this.state = state;
        this.titleFont = titleFont;
        this.subtitleFont = subtitleFont;
        this.elevation = elevation;
        this.labelFont = labelFont;
        this.valueFont = valueFont;
        this.count = count;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelect = onItemSelect;
        this.onItemRemove = onItemRemove;
        this.content = content;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed has its lowest bit set before conversion, so 6 becomes 7 and 7 stays 7;
        // changed1 is converted as it is, and defaults passes through untouched.
        SliderPanelKt.SliderPanel(this.state, this.titleFont, this.subtitleFont, this.elevation, this.labelFont,
                this.valueFont, this.count, this.items, this.onItemClick, this.onItemLongClick, this.onItemSelect,
                this.onItemRemove, this.content, this.enabled, this.interactionSource, this.onClick, this.onDismiss,
                composer, ComposeUtils.updateChangedFlags(this.changed | 1),
                ComposeUtils.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
