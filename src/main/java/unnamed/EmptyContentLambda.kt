package unnamed

import androidx.compose.runtime.Composer

class EmptyContentLambda(arity: Int) : Mc1(arity), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing is emitted either way. Skipping only lets the composer jump past this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = EmptyContentLambda(2)
    }

}
