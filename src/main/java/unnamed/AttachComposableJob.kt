package unnamed

class AttachComposableJob(
    val owner: ViewModelStoreOwnerViewModel.AttachedComposable,
) {
    // Reports that the composable has been attached.
    suspend fun run(): Unit {
        owner.events.emit(true)
    }
}
