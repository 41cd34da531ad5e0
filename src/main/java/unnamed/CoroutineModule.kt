package unnamed

/**
 * Module behind the dispatcher bindings; AppComponent2 holds two (dispatcherModule, apiModule) and
 * hands dispatcherModule to DispatcherFactory.
 */
class CoroutineModule
