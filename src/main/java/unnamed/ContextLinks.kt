package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles it, or only in [packageName] when one is given. */
fun Context.openLink(url: String, packageName: String?) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (packageName != null) intent.setPackage(packageName)
    startActivity(intent)
}
