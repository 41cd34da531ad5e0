// A payment's webhook logs on their root graph, as the payment details open them (the merchant details'
// payment sheet is not in the build yet): the webhook logs graph (VerificationRoute) shows
// WebhookLogsRoute with its WebhookLogsNavigation binding and the component's WebhookLogsViewModel, which
// loads the payment's last webhook call from the stub server (v1/merchant/payment/notification-history):
// where it went, the server's answer and the body sent.
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MerchantPayment
import stubs.server.WebhookNotification

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebhookLogsTest : RunningAppTest() {
    init {
        synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create("wes@mail.test", "Corner shop")
            val payment = MerchantPayment("p-7", shop, "A-7", BigDecimal("25"), "USDT", "TRC20", null, ZonedDateTime.now(ZoneOffset.UTC))
            payment.notifications += WebhookNotification("https://shop.test/hook", "error", 502, ZonedDateTime.now(ZoneOffset.UTC), "{\"order_id\":\"A-7\"}")
            book.payments += payment
        }
        // what the payment's navigator saves when it opens the graph (NavigationHelper.navigate)
        val logs = Screen.WebhookLogs("p-7")
        synchronized(ArgumentStore.arguments) { ArgumentStore.arguments[logs.name] = logs }
        signInRunningApp(server, "wes@mail.test", RootGraphs.WebHookLogsGraph(logs))
    }

    @Test fun theLogsShowThePaymentsLastWebhookCall() {
        waitUntilShown("Webhook logs")
        waitUntilShown("https://shop.test/hook")
        waitUntilShown("502")
        waitUntilShown("{\"order_id\":\"A-7\"}")
    }
}
