package unnamed

/**
 * Walks the supertypes of [type] under [supertypesPolicy], skipping nullable nodes, and
 * returns true as soon as a non-nullable class type or a definitely non-null type is found.
 */
fun isSubtypeReachable(
    state: T53,
    type: uj2,
    supertypesPolicy: T53.b
): Boolean {
    val context = state.d

    // The start type is tested before state.b(), so this early return needs no state.a().
    if ((context.q(type) && !context.l0(type)) || context.D(type)) return true

    // Each state.b() must be matched by state.a() on every exit below, or the deque and visited
    // set stay in use.
    state.b()
    val deque = state.h
    val visited = state.i
    deque.push(type)

    while (!deque.isEmpty()) {
        val current = deque.pop()
        // Supertype graphs can repeat nodes, and the visited set expands each node at most once.
        if (!visited.add(current)) continue

        val policy =
            if (context.l0(current))
                // Nodes matching l0 are never expanded, whatever policy was passed.
                T53.b.c.a
            else
                supertypesPolicy

        // The "none" policy means the supertypes of this node are not followed.
        if (policy == T53.b.c.a) continue

        for (supertype in context.w(context.y(current))) {
            val next = policy.a(state, supertype)

            if ((context.q(next) && !context.l0(next)) || context.D(next)) {
                state.a()
                return true
            }

            deque.add(next)
        }
    }

    state.a()
    return false
}

/**
 * Checks whether [type] can end a supertype path that leads to the constructor [end].
 */
fun isDefinitelySubtype(
    state: T53,
    type: uj2,
    end: X53
): Boolean {
    val context = state.d

    return when {
        // Order matters: p wins over l0, and K counts only when state.b is set.
        context.p(type) -> true
        context.l0(type) -> false
        state.b && context.K(type) -> true
        else -> context.V(context.y(type), end)
    }
}
