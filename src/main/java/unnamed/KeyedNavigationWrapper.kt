/*
 * Bundles several unrelated callbacks behind one class: each constructor picks a kind and stores a
 * matching target, and most methods cast target to the type they need. Kind 1 holds the string
 * "identity" that toString returns, kind 2 holds an InstallReferrerClient for the referrer setup
 * callback, kind 3 holds the request sent by the remote call in l, and kind 5 holds the holder
 * used by m. The navigation methods (a, c, e, g, j) treat target as IF1 and work through its
 * controller. Calling a method whose cast does not fit the instance's target throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.core.Graph
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Several roles merged into one class; [kind] tells which one an instance serves and what [target] holds.
 */
class KeyedNavigationWrapper(@JvmField val target: Any?, @JvmField val kind: Int) :
    kn, InstallReferrerStateListener, jg2, eR3 {

    override fun a(): dF1? = (target as IF1).b()

    override fun b(): pK2 {
        throw NullPointerException()
    }

    override fun c(): vb2<*> {
        val source = (target as IF1).b_4.A
        return vb2(source, null)
    }

    override fun d(): MK3 {
        throw NullPointerException()
    }

    /**
     * Handles an up action and reports whether anything happened. It returns false when the
     * navigator's b() is null and returns c()'s result whenever a() is not 1. Otherwise it tries
     * to relaunch the activity's task one level up; on success it finishes the activity and
     * returns true.
     */
    override fun e(): Boolean {
        val navigator = target as IF1
        if (navigator.b() == null) {
            return false
        }
        if (navigator.a() != 1) {
            return navigator.c()
        }
        // The activity may be null; then no extras are read, deepLinkIds stays null and only the
        // parent-walk branch can run.
        val activity = navigator.d
        val extras = activity?.intent?.extras
        val deepLinkIds = extras?.getIntArray("android-support-nav:controller:deepLinkIds")
        val controller = navigator.b_4
        // Without an id array, the new stack is derived from the parent graphs of the current
        // entry. With one, it is rebuilt from those ids, but only when navigator.e is true.
        if (deepLinkIds == null) {
            // The current entry must exist or the !! throws; the walk starts from its destination
            // id and its parent graph.
            val current = controller.g()!!
            var destinationId = current.b.d
            var parent = current.c
            // Walk up the parent graphs until one does not start at the current destination
            while (parent != null) {
                val parentDestination = parent.b
                // Example: current id 7 whose parent has f.c 7, so the loop moves up with
                // destinationId set to that parent's id, say 5. If the next parent has f.c 3, then
                // 3 differs from 5 and the task is relaunched at that next parent's id.
                if (parent.f.c != destinationId) {
                    val args = UE.a()
                    // When the activity was opened with data, its intent is passed along. Any
                    // arguments the graph extracts from the intent's data, action and type are
                    // merged in.
                    if (activity?.intent?.data != null) {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                        val graph = controller.j()
                        val intent = activity.intent
                        val match = graph.z(wF1(intent.data, intent.action, intent.type), graph)
                        if (match?.b != null) {
                            val matchArgs = match.a.i(match.b)
                            if (matchArgs != null) {
                                args.putAll(matchArgs)
                            }
                        }
                    }
                    // Replaces the builder's destination list with only the chosen parent id and
                    // no arguments; builder.c() runs only when builder.d is set.
                    val builder = vF1(navigator)
                    val destinations = builder.e
                    destinations.clear()
                    destinations.add(vF1.a(parentDestination.d, null))
                    if (builder.d != null) {
                        builder.c()
                    }
                    builder.c.putExtra("android-support-nav:controller:deepLinkExtras", args)
                    // Starts the rebuilt stack, then finishes the current activity if there is
                    // one.
                    builder.a().i()
                    activity?.finish()
                    return true
                }
                // Nothing to relaunch at this level, so the walk steps up and treats the parent's
                // id as the new child.
                destinationId = parentDestination.d
                parent = parent.c
            }
        } else if (navigator.e) {
            // Explicit-id branch: the activity, its extras and the id array are all !!-asserted,
            // so each must be present.
            val intent = activity!!.intent
            val intentExtras = intent.extras!!
            val ids = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
            val idList = ArrayList<Int>(ids.size)
            for (id in ids) {
                idList.add(id)
            }
            val argsList = intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
            // Needs at least two ids. The last id and its arguments are dropped and the rest are
            // replayed; with ids [1, 4, 9], 9 is removed and [1, 4] are relaunched.
            if (idList.size >= 2) {
                var destinationId = idList.removeLast()
                argsList?.removeLast()
                val destination = rF1.e(destinationId, controller.h(), null, false)
                // When the removed id resolves to a BF1, the id compared below is instead taken
                // from the xF1 that Pt2.b0 selects from Mt2.U(W2(4), destination).
                if (destination is BF1) {
                    destinationId = (Pt2.b0(Mt2.U(W2(4), destination)) as xF1).b.d
                }
                val current = controller.g()
                // Relaunches only when the dropped id matches the current destination; otherwise
                // control falls through to false.
                if (current != null && destinationId == current.b.d) {
                    val builder = vF1(navigator)
                    val args = UE.a()
                    args.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                    val deepLinkExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                    if (deepLinkExtras != null) {
                        args.putAll(deepLinkExtras)
                    }
                    builder.c.putExtra("android-support-nav:controller:deepLinkExtras", args)
                    // Each remaining id is paired by position with its argument bundle, so
                    // argsList, when present, must be at least as long as idList.
                    idList.forEachIndexed { index, id ->
                        builder.e.add(vF1.a(id, argsList?.get(index)))
                        if (builder.d != null) {
                            builder.c()
                        }
                    }
                    builder.a().i()
                    activity.finish()
                    return true
                }
            }
        }
        // Reached when no relaunch happened, including a parent walk that ran out of graphs.
        return false
    }

    override fun f(): Context {
        throw NullPointerException()
    }

    override fun g(screen: Screen, inclusive: Boolean, saveState: Boolean) {
        // Pops back to the screen's route, passing inclusive and saveState through; controller.b()
        // follows only when n() returns true.
        val name = screen.name
        val controller = (target as IF1).b_4
        if (controller.n(inclusive, saveState, name)) {
            controller.b()
        }
    }

    override fun h(): M22 {
        throw NullPointerException()
    }

    @SuppressLint("RestrictedApi")
    override fun j(destination: qk2, builder: Function1<Any?, Unit>) {
        // Before navigating, graphs are unwrapped through a() until a Screen appears, and that
        // Screen is stored under its name in the shared zo.a map. A chain that reaches something
        // neither Screen nor Graph stores nothing.
        var current = destination
        while (true) {
            if (current is Screen) {
                val saved: qk2 = current
                val logger = rV2.a
                logger.i("ArgumentSaver")
                logger.a("Saving args: $saved")
                val savedArgs = zo.a
                // zo.a is shared across callers, so the write is synchronized on it.
                synchronized(savedArgs) {
                    savedArgs.put(saved.name, saved)
                }
                break
            }
            if (current !is Graph) {
                break
            }
            current = current.a()
        }
        val name = destination.name
        val navigator = target as IF1
        val backStack = navigator.b_4.h.a.value as Iterable<*>
        // Already on the back stack: only navigate again when it is the graph's start route
        if (backStack.any { (it as dF1).b_4.b.e == name }) {
            // Example: with route "home" already stacked, navigating to "home" again goes ahead
            // only if it equals h().f.e; any other repeated route returns without navigating.
            if (name != navigator.b_4.h().f.e) {
                return
            }
        }
        val controller = navigator.b_4
        val options = iB.n(builder)
        // require throws IllegalArgumentException when no graph is set, and an unmatched route
        // throws the same type below.
        require(controller.c != null) {
            "Cannot navigate to $name. Navigation graph has not been set for NavController $controller."
        }
        val graph = controller.j()
        val match = graph.A(name, true, graph)
            ?: throw IllegalArgumentException(
                "Navigation destination that matches route $name cannot be found in the navigation graph ${controller.c}"
            )
        val matchedDestination = match.a
        // Arguments come from the match, or an empty bundle when i() returns null.
        val args = matchedDestination.i(match.b) ?: UE.a()
        // The destination's arguments get an intent whose data is the URI built from the matched
        // route, stored under the deep-link intent key.
        val uri = Uri.parse(xF1.a.a(matchedDestination.b.e))
        val intent = Intent()
        intent.setDataAndType(uri, null)
        intent.action = null
        args.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
        controller.l(matchedDestination, args, options, null)
    }

    override fun k(): kO3 {
        throw NullPointerException()
    }

    @Throws(RemoteException::class)
    override fun l(client: Any?, taskSource: Any?) {
        // client must be an Rr3 whose v() is a br3, or the casts throw.
        val remoteClient: yz = client as Rr3
        val source = taskSource as TaskCompletionSource<*>
        val callback = Hr3(source)
        val service: Wp3 = remoteClient.v() as br3
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.b)
        // After the interface token, the Hr3 callback wrapping taskSource is written before the
        // request target, and the parcel is sent with code 1. The write order must match what the
        // receiving side reads.
        Bq3.d(parcel, callback)
        Bq3.c(parcel, target as Zj)
        service.a(parcel, 1)
    }

    fun m() {
        // Expects target to be the xO3 given to the kind-5 constructor.
        val holder = (target as xO3).j
        xO3.j(holder)
        holder.m()
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Response code 0 (OK in InstallReferrerResponse) reads the referrer, and 2
     * (FEATURE_NOT_SUPPORTED) only marks the referrer as updated; any other code writes nothing.
     * The connection is then ended, and any throwable is handed to ca0.a.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Returns at once when this instance is in ca0.a_4.
        if (ca0.a_4.contains(this)) {
            return
        }
        val client = target as InstallReferrerClient
        try {
            if (responseCode != 0) {
                if (responseCode == 2) {
                    QD0.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                // If reading the referrer throws RemoteException, the connection is closed with
                // errors ignored. Nothing is stored, not even the updated flag.
                val details: ReferrerDetails = try {
                    client.installReferrer
                } catch (e: RemoteException) {
                    try {
                        client.endConnection()
                    } catch (ex: Exception) {
                    }
                    return
                }
                val referrer = details.installReferrer
                // Only referrers that mK2.B matches against one of the two literal markers are
                // saved; the updated flag below is set either way.
                if (referrer != null && (mK2.B(false, referrer, "fb") || mK2.B(false, referrer, "facebook"))) {
                    QD0.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrer).apply()
                }
                QD0.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            ca0.a(this, e)
        }
    }

    /**
     * Kind 1 prints its target string, which is "identity" for the no-argument constructor; other
     * kinds use the default toString.
     */
    override fun toString(): String = when (kind) {
        1 -> target as String
        else -> super.toString()
    }

    /**
     * The service argument is not stored; only the request becomes target.
     */
    constructor(service: Qr3, request: Zj) : this(request, 3)

    /**
     * Runs K32.g on the holder before storing it.
     */
    constructor(holder: xO3) : this(holder.also { K32.g(it) }, 5)

    constructor() : this("identity", 1)

    /**
     * Only the client is kept; the callback argument is not stored.
     */
    constructor(client: InstallReferrerClient, callback: Om.a.a) : this(client, 2)

    companion object {
        @JvmField
        val EASING_NAMES = arrayOf("standard", "accelerate", "decelerate", "linear")
    }
}
