package unnamed

import android.content.Context

/** The app's resources, for view models that word their own texts. */
class ResourceProvider(val context: Context)
