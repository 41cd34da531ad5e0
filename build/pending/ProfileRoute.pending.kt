// The support tab's builder of unnamed/ProfileRoute.kt (ProfileRoute.handler's tab list), waiting for
// showSupportScreen (unnamed/ScreenComposables2.kt, still out of the build). Not compiled.
// It goes back, unchanged, in place of the line after "// pending: NavigationBarGraphs.TabSupportGraph"
// (which registers no screen meanwhile) once ScreenComposables2.kt compiles.

            NavigationBarGraphs.TabSupportGraph to { tab -> showSupportScreen(tab) },
