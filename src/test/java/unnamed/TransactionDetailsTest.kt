// A transaction's details from the program's start: Personal -> a withdrawal in the last
// transactions opens Screen.TransactionDetails (detailsScreenContent: DetailsScreen on
// TransactionDetailsViewModel2 from the component), which loads the transaction by its uuid from
// the server and shows its kind, state, network and address.
package unnamed

import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TransactionDetailsTest : RunningAppTest() {
    private val login = "dan@mail.test"
    private val address = "T" + "b".repeat(33)

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // a pending withdrawal of 20 USDT (and a fee of 1) to a TRC20 address
        withdrawal(login, "21", address, "pending")
    }

    @Test fun aWithdrawalOpensItsDetailsFromTheServer() {
        openTransaction("-21.000000 USDT")
        waitUntilShown("Transaction details")
        waitUntilShown("TRC20")
        waitUntilShown("Pending")
        // the address is shown shortened (first and last six characters); a tap copies it whole
        waitUntilShown("Tbbbbb****bbbbbb")
    }
}
