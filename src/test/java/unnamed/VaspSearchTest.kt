// The travel rule's VASP list in the withdrawal: VASPBottomSheetViewModel pages it through
// createPagination and RatesLoader over ConvertRemoteSource (the travel-rule repository as the
// component builds it) and the app's TravelRuleApi, from the stub server's list of VASPs.
package unnamed

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.Vasp

@RunWith(RobolectricTestRunner::class)
// The test builds the classes it drives itself, so the plain Application hosts it, without the app's start.
@Config(application = android.app.Application::class)
class VaspSearchTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theVaspListLoadsPageByPageAndBySearch() {
        // 25 VASPs: the server answers 20 a page
        synchronized(server.state) {
            (6..25).forEach { server.state.payouts.vasps += Vasp("vasp-%03d".format(it), "Exchange $it", "https://e$it.example") }
        }
        val travelRule = ValueWithStatus(signedInRetrofit(server, "val@mail.test").create(TravelRuleApi::class.java), JsonDefaults.json)
        // as the component's map builds it: RatesLoader over createTravelRuleRepository
        val viewModel = VASPBottomSheetViewModel(RatesLoader(ConvertRemoteSource(travelRule, ResponseHandler())))

        // the first page, then the empty query, settled after 200 ms, reloads it
        awaitState(viewModel) { it.items.size == 20 && !it.isLoading }
        Thread.sleep(500)
        awaitState(viewModel) { it.items.size == 20 && !it.isLoading && !it.endReached }
        assertEquals("Northwind Exchange", viewModel.pagingState.value.items.first().name)

        viewModel.onIntent(PagingEvent.ScrollEndReached)
        awaitState(viewModel) { it.items.size == 25 && !it.isLoading }
        assertTrue(viewModel.pagingState.value.endReached)
        assertEquals("vasp-025", viewModel.pagingState.value.items.last().key)

        viewModel.onIntent(PagingEvent.SearchChanged("  harbor "))
        awaitState(viewModel) { it.items.size == 1 && !it.isLoading }
        assertEquals("Harbor Digital Assets", viewModel.pagingState.value.items.single().name)
    }

    private fun awaitState(viewModel: VASPBottomSheetViewModel, done: (PaginationState<VASPItemUiModel>) -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(viewModel.pagingState.value)) return
            Thread.sleep(50)
        }
        throw AssertionError("state not reached: ${viewModel.pagingState.value}")
    }
}
