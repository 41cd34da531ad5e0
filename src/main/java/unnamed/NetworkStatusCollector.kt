package unnamed

// Emits the available status when collection of the network status starts
suspend fun FlowCollector<SmartRefreshData>.collectNetworkStatus() {
    // Emits exactly one value and returns, so collectors see a single NetAvailable.
    emit(SmartRefreshData.NetAvailable)
}
