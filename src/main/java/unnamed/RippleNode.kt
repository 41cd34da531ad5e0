/*
 * E1 starts a coroutine that collects n's interaction stream into a RippleInteractionCollector.
 * I(size) computes the ripple size u and radius t, then replays the presses queued in w before
 * those were known. O1 routes each interaction: b52.b goes to M1, while b52.c and b52.a release
 * their press through P1. x draws the content, then the optional state layer s, then the ripples
 * through N1. Subclasses supply the three abstract methods.
 */
package unnamed

import androidx.compose.ui.Modifier
import java.util.Arrays
import kotlin.coroutines.Continuation

/**
 * A [Modifier.Node] that draws ripples and a state layer for the interactions of [n].
 */
abstract class RippleNode(
    @JvmField val n: I31,
    @JvmField val o: Boolean,
    @JvmField val p: Float,
    @JvmField val q: iW,
    color: oN0
) : Modifier.Node(), B10, Tt0, be1 {

    // State layer, created on the first interaction that is not a press
    @JvmField
    var s: xI2? = null

    // Ripple radius in pixels
    @JvmField
    var t: Float = 0f

    // Whether the size is known yet
    @JvmField
    var v: Boolean = false

    /**
     * color is kept cast to Mc1; a color of any other type throws ClassCastException during
     * construction.
     */
    @JvmField
    val r: Mc1 = color as Mc1

    @JvmField
    var u: Long = 0L

    // Press interactions received before the size was known
    @JvmField
    val w: VD1<b52> = VD1<b52>(null)

    override fun B1(): Boolean = false

    /**
     * Builds the collecting coroutine and hands it to tE.m together with A1().
     */
    override fun E1() {
        @gk0(c = "androidx.compose.material.ripple.RippleNode\$onAttach\$1", f = "Ripple.kt", l = [378], m = "invokeSuspend")
        class CollectInteractions(completion: Continuation<Any?>?) : jO2(2, completion), Function2<Any?, Any?, Any?> {
            @JvmField
            var label: Int = 0

            @JvmField
            var scope: Any? = null

            /**
             * Each start gets a fresh instance holding its own scope argument.
             */
            override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                @Suppress("UNCHECKED_CAST")
                val collection = CollectInteractions(completion as Continuation<Any?>)
                collection.scope = value
                @Suppress("UNCHECKED_CAST")
                return collection as Continuation<Unit>
            }

            override fun invoke(p1: Any?, p2: Any?): Any? =
                (create(p1 as T80, p2 as Continuation<*>) as CollectInteractions).invokeSuspend(Unit)

            /**
             * Label 0 starts collecting; label 1 means collect has resumed and finished; any other
             * label throws.
             */
            override fun invokeSuspend(result: Any?): Any? {
                val suspended = V80.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Wi2.b(result)
                } else {
                    Wi2.b(result)
                    val scope = this.scope as T80
                    val node = this@RippleNode
                    val interactions = node.n.a()
                    val collector = RippleInteractionCollector<Any?>(node, scope)
                    // label is set before collect so a suspended call resumes into the label 1
                    // branch.
                    this.label = 1
                    if (interactions.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
        // The coroutine is created with no completion and passed to tE.m with A1().
        tE.m(A1(), null, null, CollectInteractions(null), 3)
    }

    /**
     * Derives the sizes, then flushes the waiting presses in arrival order through O1.
     */
    override fun I(size: Long) {
        v = true
        val density = Hm0.f(this).r
        u = QR3.n(size)
        val radius = p
        // When p is NaN the radius comes from Dj2.a(density, o, u); for example, p = 20f instead
        // gives density.E0(20f).
        t = if (radius.isNaN()) Dj2.a(density, o, u) else density.E0(radius)
        val items = w.a
        val count = w.b
        for (i in 0 until count) {
            O1(items[i] as b52)
        }
        // Nulls the used slots and resets the count, so the queued presses are released and never
        // replayed twice.
        Arrays.fill(w.a, 0, w.b, null)
        w.b = 0
    }

    /**
     * Press starts get the current u and t; the two other b52 kinds end the press in their a
     * through P1.
     */
    fun O1(interaction: b52) {
        if (interaction is b52.b) {
            M1(interaction, u, t)
        } else if (interaction is b52.c) {
            P1(interaction.a)
        } else if (interaction is b52.a) {
            P1(interaction.a)
        }
    }

    /**
     * Order matters: the content comes first, then the state layer using t and q.a(), and the
     * ripples from N1 on top.
     */
    override fun x(scope: xe1) {
        scope.v1()
        val stateLayer = s
        if (stateLayer != null) {
            stateLayer.a(scope, t, q.a())
        }
        N1(scope)
    }

    abstract fun M1(press: b52.b, size: Long, radius: Float)

    abstract fun N1(scope: k40)

    abstract fun P1(press: b52.b)
}
