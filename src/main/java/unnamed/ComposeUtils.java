package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.UUID;

/**
 * Helpers the composable lambdas and UI models share. updateChangedFlags is Compose's own, which
 * Kotlin code cannot call by name.
 */
public final class ComposeUtils {

    /** Turns a caller's $changed flags into the ones a recomposition of the same call passes. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** A new random key for one UI model, so a list can tell its items apart. */
    public static String newKey() {
        return UUID.randomUUID().toString();
    }
}
