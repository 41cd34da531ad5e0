package unnamed

// Notifies the held view model while its holder is still active
object ViewModelUpdater : Function1<ViewModelHolder, Unit> {
    override fun invoke(holder: ViewModelHolder) {
	// Detached holders are skipped, so onChanged never reaches an unattached node's view model.
	if (holder.isActive()) {
            holder.viewModel.onChanged()
        }
    }
}
