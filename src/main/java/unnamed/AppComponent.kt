/*
 * Joins the service, view model and navigation providers and adds the app dispatcher.
 */
package unnamed

interface AppComponent : ServiceProvider, ViewModelProvider, NavigationProvider {
    fun getDispatcher(): AppDispatcher
}
