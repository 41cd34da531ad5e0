/*
 * Persists a dataset ID, URL and access key from a credential map into a private
 * shared-preferences file.
 */
package unnamed

object CloudBridgeCredentialStore {
    val TAG: String = CloudBridgeCredentialStore::class.java.canonicalName
    var initialized = false

    fun saveCredentials(credentials: HashMap<String?, Any?>) {
        val sharedPreferences = ContextProvider.context()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
            ?: return
        val datasetId = credentials[CloudCredentialKey.DATASETID.key]
        val url = credentials[CloudCredentialKey.URL.key]
        val accessKey = credentials[CloudCredentialKey.ACCESSKEY.key]
        // Nothing is written unless all three values are present and non-null, so this call never
        // stores a partial set.
        if (datasetId != null && url != null && accessKey != null) {
            val editor = sharedPreferences.edit()
            editor.putString(CloudCredentialKey.DATASETID.key, datasetId.toString())
            editor.putString(CloudCredentialKey.URL.key, url.toString())
            editor.putString(CloudCredentialKey.ACCESSKEY.key, accessKey.toString())
            // apply updates memory at once and writes to disk in the background.
            editor.apply()
        }
    }
}
