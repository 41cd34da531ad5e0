/*
 * A ResourceHolder2 connection state that carries a single Android Uri.
 */
package unnamed

import android.net.Uri

class UriWrapper(val uri: Uri) : ResourceHolder2.ConnectionState()
