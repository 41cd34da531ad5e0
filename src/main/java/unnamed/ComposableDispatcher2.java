/*
 * Runs one of six composables chosen by kind, casting content to the type that composable expects
 * and passing the composer from the first argument; the second argument is ignored. Each branch
 * sets the lowest bit of flags and passes the result of ComposeUtils.updateChangedFlags on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher2 implements Function2 {
   public final int kind;
   public final Object content;
   public final int flags;

   /**
    * The constructor takes flags first and kind second, the reverse of the field order, so callers
    * must match this argument order.
    */
   public ComposableDispatcher2(int flags, int kind, Object content) {
      this.kind = kind;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      Composer composer = (Composer)o;
      switch (kind) {
         case 0: {
            int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
            AutoWithdrawalKt.FrequencyField((AddAddressState)this.content, composer, updatedFlags);
            return UnitResult.INSTANCE;
         }
         case 1: {
            int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
            BrandChangingScreenKt.BrandChangingRoute((MerchantBrandChangingHandler)this.content, composer, updatedFlags);
            return UnitResult.INSTANCE;
         }
         case 2: {
            int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
            ConvertDetailsScreenKt.ConvertDetailsRoute((ConvertDetailsNavigator)this.content, composer, updatedFlags);
            return UnitResult.INSTANCE;
         }
         case 3: {
            int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
            AutoConvertOptionsScreen.AutoConvertOptions((Function1)this.content, composer, updatedFlags);
            return UnitResult.INSTANCE;
         }
         case 4: {
            int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
            MerchantSettingsCoinSettingsScreen.Route((CoinSettingsNavigator)this.content, composer, updatedFlags);
            return UnitResult.INSTANCE;
         }
         // Any kind outside 0 to 4 lands here, so content must then be a SingleItemContent; render
         // takes the flags before the composer, unlike the other branches.
         default: {
            int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
            ((SingleItemContent)this.content).render(updatedFlags, composer);
            return UnitResult.INSTANCE;
         }
      }
   }
}
