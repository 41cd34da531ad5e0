package unnamed

/**
 * Refreshing sends the same stop event as the back press.
 */
class KycStopperCallback(private val viewModel: ReceiveViaRampViewModel) : RefreshCallback {
    override fun onRefresh() {
        viewModel.onEvent(PaymentMonitoringEvent.PaymentMonitoringStopped)
    }
}
