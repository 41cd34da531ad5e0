/*
 * Captures fourteen arguments and forwards them unchanged to ScreenContent4 when invoked as a
 * composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScreenContentLambda10(
    private val onBack: ResultSupplier<Unit>,
    private val scope: ContentSlot,
    private val modifier: Modifier,
    private val content0: @Composable() () -> Unit,
    private val content1: @Composable() () -> Unit,
    private val content2: @Composable() () -> Unit,
    private val content3: @Composable() () -> Unit,
    private val timedRequestFactory: TimedRequestFactory,
    private val longValue1: Long,
    private val longValue2: Long,
    private val longValue3: Long,
    private val longValue4: Long,
    private val floatValue: Float,
    private val visibilityConfig: VisibilityConfig,
) {
  @Composable()
  operator fun invoke() {
    // Parameter names differ from field names: scope goes to topBar, modifier to bottomBar,
    // content1 to content3 go to rateInAppTrigger, paymentsRequestTrigger and addresses, and
    // timedRequestFactory goes to duration; keep this mapping when changing either side.
    ScreenContent4(
        onBack = onBack,
        topBar = scope,
        bottomBar = modifier,
        content = content0,
        rateInAppTrigger = content1,
        paymentsRequestTrigger = content2,
        addresses = content3,
        duration = timedRequestFactory,
        i = longValue1,
        j = longValue2,
        k = longValue3,
        l = longValue4,
        f = floatValue,
        visibility = visibilityConfig,
    )
  }
}
