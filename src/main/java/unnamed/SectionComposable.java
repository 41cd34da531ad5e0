/*
 * Re-invokes AmountField with the ten stored arguments, the composer taken from the first argument
 * and adjusted change flags; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
   public final AmountState state;
   public final ModifierColors theme;
   public final int flags;
   public final Function1 onChange;
   public final String label;
   public final Double min;
   public final Double max;
   public final boolean enabled;
   public final ResultSupplier content;
   public final String tag;
   public final int changed;

   public SectionComposable(
         AmountState state,
         ModifierColors theme,
         int flags,
         Function1 onChange,
         String label,
         Double min,
         Double max,
         boolean enabled,
         ResultSupplier content,
         String tag,
         int changed
   ) {
      this.state = state;
      this.theme = theme;
      this.flags = flags;
      this.onChange = onChange;
      this.label = label;
      this.min = min;
      this.max = max;
      this.enabled = enabled;
      this.content = content;
      this.tag = tag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // Only changed gets its lowest bit set and goes through ComposeUtils.updateChangedFlags;
      // flags is a separate argument passed unchanged, so the two must not be swapped. Fields are
      // forwarded in constructor order, so the constructor and this call must stay in step.
      int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
      AmountFieldKt.AmountField(
         this.state, this.theme, this.flags, this.onChange, this.label, this.min, this.max, this.enabled, this.content, this.tag, composer, updatedFlags
      );
      return UnitResult.INSTANCE;
   }
}
