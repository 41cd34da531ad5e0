package unnamed

/** Holds an [ObservableValue] created from [NullSupplier]. */
object EmptyLazyHolder {
    @JvmField
    val EMPTY_VALUE: ObservableValue<Any?> = ObservableValueFactory.create(NullSupplier)
}
