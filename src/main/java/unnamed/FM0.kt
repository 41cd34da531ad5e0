package unnamed

/**
 * Passes an androidx.fragment.app.f and a nullable name unchanged to tf3.
 */
public class FM0(
    fragmentManager: androidx.fragment.app.f,
    name: String?
) : tf3(fragmentManager, name)
