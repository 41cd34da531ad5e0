/*
 * Wraps one target object and casts it to what each method needs: a LinkedHashMap from CacheKey to
 * CacheEntry2 for the cache methods, a Transformer<Float> for animate, and a ResumeOnStartCallback
 * for onFailure. The no-argument constructor starts with an empty LinkedHashMap.
 */
package unnamed

import androidx.camera.core.impl.utils.futures.FutureCallback

class ScopedMapHolder(@JvmField val target: Any) : FutureCallback<Void>, AnimationStep {
    constructor() : this(LinkedHashMap<Any, Any>())

    override fun animate(a1: ScrollScopes.ScrollSource, f: Float, f1: Float, b1: FlingSupport.Callback, gc: FlingCompletion): Any? {
        val state = CommonFunctions.animationState(0.0f, f1, 28)
        // The start value takes its size from f and its sign from f1; for example, f = -3 and f1 =
        // 2 give 3.
        val o = FloatAnimationUtils.runAnimation(a1, Math.signum(f1) * Math.abs(f), f, state, target as Transformer<Float>, b1, gc)
        // The suspension marker is passed on uncast, and any other result is cast to
        // AnimationOutcome.
        return if (o !== SuspendState.COROUTINE_SUSPENDED) o as AnimationOutcome else o
    }

    @JvmName("removeEntry")
    fun removeEntry(em: CacheKey): CacheEntry2? {
        return (target as LinkedHashMap<CacheKey, CacheEntry2>).remove(em)
    }

    @JvmName("removeMatching")
    fun removeMatching(s: String): List<Any?> {
        val stringStringMap = target as LinkedHashMap<CacheKey, CacheEntry2>
        // Matches are gathered first and removed afterwards, because removing while iterating the
        // entries would throw ConcurrentModificationException.
        val d = LinkedHashMap<CacheKey, CacheEntry2>()
        for (entry in stringStringMap.entries) {
            if (entry.key.id == s) {
                d[entry.key] = entry.value
            }
        }
        for (em in d.keys) {
            stringStringMap.remove(em)
        }
        return d.values.toList()
    }

    @JvmName("getOrCreate")
    fun getOrCreate(em: CacheKey): CacheEntry2 {
        val stringStringMap = target as LinkedHashMap<CacheKey, CacheEntry2>
        var h = stringStringMap[em]
        // A missing key gets a new entry stored under it, so later calls with the same key return
        // that same entry.
        if (h == null) {
            h = CacheEntry2(em)
            stringStringMap[em] = h
        }
        return h
    }

    /**
     * Aborts the failed request and every request queued before it, then drops it from the active ones.
     */
    override fun onFailure(e: Throwable) {
        val s = target as ResumeOnStartCallback
        s.abort()
        val i = s.queue
        for (p in i.snapshot()) {
            if (p === s) {
                break
            }
            p.abort()
        }
        synchronized(i.lock) { i.active.remove(s) }
    }

    override fun onSuccess(o: Void?) {
    }
}
