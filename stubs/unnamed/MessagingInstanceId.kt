// Stand-in for the messaging token service behind Firebase Cloud Messaging, whose servers can't be
// reached here. FirebaseMessaging takes its token from a FirebaseInstanceIdInternal when one is
// registered; this one hands out one token per install, kept in the app's preferences, and tells
// the listeners when deleteToken makes a new one.
package unnamed

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class MessagingInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("messaging_instance_id", Context.MODE_PRIVATE)
    private val listeners = ArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = preferences.getString("id", null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }

    @Synchronized
    override fun getToken(): String = preferences.getString("token", null)
        ?: newToken().also { preferences.edit().putString("token", it).apply() }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        val token = newToken()
        preferences.edit().putString("token", token).apply()
        listeners.forEach { it.onNewToken(token) }
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners.add(listener)
    }

    private fun newToken(): String = "${getId()}:" + UUID.randomUUID().toString().replace("-", "")
}
