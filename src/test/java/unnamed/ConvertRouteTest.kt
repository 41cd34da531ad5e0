// The convert screen from the program's start: the root graph's convert graph (ConvertNavGraph in
// AuthGraphNavigator) shows ConvertRoute with its navigator from HandlerRegistry, ConvertHostViewModel
// and ConvertScreenViewModel from the component. It opens on the personal USDT wallet the server holds.
package unnamed

import com.belvirel.navigation.RootGraphs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertRouteTest : RunningAppTest() {
    init {
        signInRunningApp(server, "cleo@mail.test", RootGraphs.ConvertGraph)
    }

    @Test fun theConvertScreenOpensOnTheServersUsdtWallet() {
        waitUntilShown("1000.000000 USDT", substring = true)
    }
}
