/*
 * Holds one captured content object and a changed mask. When invoked with a Composer and an
 * Integer, it calls one of six screen-level composables with that content. The kind value selects
 * the composable and fixes the type that content must have, so a mismatched pair fails with
 * ClassCastException. Kinds 0 to 4 each name a specific call, and any other value falls through to
 * previewPayformRoute.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder2 implements Function2 {

    /**
     * Kind mapping: 0 AwardCenterScreen, 1 SecurityIntroStep, 2 InfoCard, 3
     * CommissionItemContent.Content, 4 TurnoverSection, otherwise previewPayformRoute.
     */
    public final int kind;

    public final Object content;

    public final int changed;

    public ComposableLambdaHolder2(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        int kind = this.kind;
        Composer composer = (Composer) c;
        Integer newChanged = (Integer) i;
        switch (kind) {
            case 0: {
                // The Integer argument is touched only so that a null throws. Every branch
                // forwards the stored changed value with bit 0 set, so 4 becomes 5.
                newChanged.intValue();
                int changedDelta = ComposeUtils.updateChangedFlags(changed | 1);
                AwardCenterScreenKt.AwardCenterScreen((AwardsNavigator) content, composer, changedDelta);
                return Unit.INSTANCE;
            }
            case 1: {
                newChanged.getClass();
                int changedDelta = ComposeUtils.updateChangedFlags(changed | 1);
                TwoFactorAuthScreenKt.SecurityIntroStep((ComposableSlot) content, composer, changedDelta);
                return Unit.INSTANCE;
            }
            case 2: {
                newChanged.intValue();
                int changedDelta = ComposeUtils.updateChangedFlags(changed | 1);
                InfoCardKt.InfoCard((InfoCardState) content, composer, changedDelta);
                return Unit.INSTANCE;
            }
            // Unlike the other branches, content is the receiver here, and the flags are passed
            // before the composer.
            case 3: {
                newChanged.intValue();
                int changedDelta = ComposeUtils.updateChangedFlags(changed | 1);
                ((CommissionItemContent) content).Content(changedDelta, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                newChanged.intValue();
                int changedDelta = ComposeUtils.updateChangedFlags(changed | 1);
                MerchantStatisticsScreenKt.TurnoverSection((MerchantStatisticsState) content, composer, changedDelta);
                return Unit.INSTANCE;
            }
            default: {
                newChanged.intValue();
                int changedDelta = ComposeUtils.updateChangedFlags(changed | 1);
                PreviewPayformScreenKt.previewPayformRoute((MerchantBrandPreviewRoute) content, composer, changedDelta);
                return Unit.INSTANCE;
            }
        }
    }

}
