package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The shared preferences file that holds the session tokens. The component opens it under
 * "auth_tokens" or "auth_tokens_stage", so each environment keeps its own session.
 */
class TokenStore(context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
