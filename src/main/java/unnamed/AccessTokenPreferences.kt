/*
 * Opens a private SharedPreferences file by a fixed name, using the context from ContextProvider,
 * and exposes it as preferences.
 */
package unnamed

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

class AccessTokenPreferences {
    val preferences: SharedPreferences =
        ContextProvider.get().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", MODE_PRIVATE)

    class Marker
}
