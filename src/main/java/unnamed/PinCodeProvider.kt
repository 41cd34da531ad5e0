package unnamed

/** Gives the loader the PIN repository, to tell whether a PIN was ever set. */
class PinCodeProvider(val repository: PinCodeRepositoryImpl)
