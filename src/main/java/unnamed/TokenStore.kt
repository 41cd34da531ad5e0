package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The SharedPreferences file the session tokens live in. The file name depends on the environment
 * ("auth_tokens" or "auth_tokens_stage"), so stage and prod sessions are kept apart.
 */
class TokenStore(context: Context, name: String) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
