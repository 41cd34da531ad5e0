// Adding to the account's API IP whitelist against the stub server, through the app's ServiceClient
// (the whitelist repository as the component builds it, on the app's WhitelistApi): an address
// that is not an IP gets the server's message; an IP is added once its code passes. (Switching the
// whitelist runs from its screen: ApiWhitelistScreenTest.)
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WhitelistTest {
    private val server = StubServer().start()
    private val login = "wil@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    /** AppComponent2.createServiceClient. */
    private val whitelist = ServiceClient(ValueWithStatus(retrofit.create(WhitelistApi::class.java), JsonDefaults.json), ResponseHandler())

    @After
    fun stop() = server.stop()

    private fun codeFor(confirmations: List<ConfirmResult>) =
        ArrayList(confirmations.map { BatchItem(it.type?.value, server.lastCodeFor(login)!!, it.payload) })

    @Test
    fun anIpIsAddedOnceItsCodePasses() = runBlocking {
        val refused = whitelist.queryByType(RequestType.API, "", "", "", "300.1.2.3")
        assertEquals("The ip must be a valid IP address.", (refused as Result2.Failed).businessError)

        val asked = (whitelist.queryByType(RequestType.API, "", "", "", "203.0.113.7") as Result2.Success).data
        assertTrue(whitelist.queryBatch(RequestType.API, codeFor(asked)) is Result2.Success)

        assertEquals(listOf("203.0.113.7"), (whitelist.queryNoArgs() as Result2.Success).data.result!!.items)
    }
}
