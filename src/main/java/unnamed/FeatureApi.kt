package unnamed

/**
 * The feature-flag API that FeatureRepository holds. Nothing in the app calls a method on it, so
 * it declares none.
 */
interface FeatureApi
