/*
 * Composable callback that re-runs the waiting content with the given composer, passing the stored
 * changed flags with bit 1 set through updateChangedFlags; the Integer argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
  public final int changed;

  public ComposableRenderer(int changed) {
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    TravelRuleCardKt.waitingContent(ComposeUtils.updateChangedFlags(this.changed | 1), composer);
    return Unit.INSTANCE;
  }
}
