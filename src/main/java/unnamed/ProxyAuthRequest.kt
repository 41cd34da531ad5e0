/*
 * Starts a login by building candidate intents, one per IntentBuilder target, and launching the
 * first that starts. launchLoginIntents collects request fields and a JSON e2e value and passes
 * them to IntentBuilder.instance.build for each target. It then records e2e with addParameter and
 * returns which intent started. Instances are rebuilt from a Parcel through CREATOR.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class ProxyAuthRequest : LoginHandlerBase {
    override val authMethodName: String = "katana_proxy_auth"

    constructor(authClient: AuthClient) : super(authClient, 0)

    constructor(parcel: Parcel) : super(parcel, 0)

    override fun describeContents(): Int = 0

    public override fun launchLoginIntents(request: AuthClient.Request): Int {
        // True only when ContextProvider.appSwitchEnabled is set, PackageLookup.find() is non-null
        // and the request mode reports isSupported. It reaches build as the isFamilyDevice
        // argument.
        val isFamilyDevice = ContextProvider.appSwitchEnabled &&
                PackageLookup.find() != null &&
                request.mode.isSupported

        // Holds the current epoch millis under "init". If put throws JSONException, the error is
        // swallowed and the empty object's text is used.
        val e2e = JSONObject().apply {
            try {
                put("init", System.currentTimeMillis())
            } catch (_: JSONException) {
            }
        }.toString()

        val intentResolver = IntentBuilder.instance
        client.host()
        val appId = request.appId
        val permissions = request.permissions
        val isRerequest = request.isRerequest()
        val audience = request.audience ?: Audience.NONE
        val scope = getScopeString(request.stateId)
        val authType = request.authType
        val pageId = request.pageId
        val resetPage = request.resetPage
        val familyLogin = request.familyLogin
        val skipDedup = request.skipDedup
        val nonce = request.nonce
        request.challengeMethod?.name

        var intents: List<Intent>? = null

        // If ErrorReporter.serviceHolder contains IntentBuilder, or if any build throws, intents
        // stays null and no intent is tried. A throw also discards the intents built before it.
        if (!ErrorReporter.serviceHolder.contains(IntentBuilder::class.java)) {
            try {
                val built = ArrayList<Intent>()
                for (target in IntentBuilder.targets) {
                    val intent = intentResolver.build(
                        target,
                        appId,
                        permissions,
                        e2e,
                        isRerequest,
                        audience,
                        scope,
                        authType,
                        isFamilyDevice,
                        pageId,
                        resetPage,
                        Platform.FACEBOOK,
                        familyLogin,
                        skipDedup,
                        nonce,
                    )
                    // Targets for which build returns null are skipped, so positions count only
                    // the intents that were built.
                    if (intent != null) {
                        built.add(intent)
                    }
                }
                intents = built
            } catch (e: Throwable) {
                ErrorReporter.report(IntentBuilder::class.java, e)
            }
        }

        addParameter("e2e", e2e)

        var index = 0
        // Returns the 1-based position of the first intent that tryStart accepts. With three built
        // intents where only the second starts, the result is 2; zero means none started.
        for (intent in intents.orEmpty()) {
            index++
            CallbackRegistry.Offset.Login.code()
            if (tryStart(intent)) {
                return index
            }
        }

        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProxyAuthRequest> = object : Parcelable.Creator<ProxyAuthRequest> {
            override fun createFromParcel(parcel: Parcel): ProxyAuthRequest = ProxyAuthRequest(parcel)

            override fun newArray(size: Int): Array<ProxyAuthRequest?> = arrayOfNulls(size)
        }
    }
}
