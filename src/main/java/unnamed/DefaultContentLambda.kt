package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class DefaultContentLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws nothing; only skips the group when nothing has changed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * One shared instance; arity 2 matches the composer and changed parameters.
         */
        val INSTANCE: DefaultContentLambda = DefaultContentLambda(2)
    }
}
