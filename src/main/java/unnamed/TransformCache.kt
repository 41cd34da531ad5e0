/*
 * Lazily fills a value array from the transform function applied to an entity, and caches it with
 * its inverse until markDirty is called. getInverseValues builds on getMatrixValues, and both
 * reuse their arrays between calls.
 */
package unnamed

import android.graphics.Matrix

/**
 * Utility class to cache the matrix values and its inverse
 */
class TransformCache<T>(
    val transform: (entity: T, matrix: Matrix) -> Unit
) {
    var matrix: Matrix? = null
    var cachedMatrix: Matrix? = null
    var matrixValues: FloatArray? = null
    var inverseValues: FloatArray? = null

    var matrixDirty = true
    var inverseDirty = true

    var invertible = true

    fun getInverseValues(entity: T): FloatArray? {
        return inverseValues.let { values ->
            val requiredValues = values ?: MatrixArrays.identity().also { inverseValues = it }
            if (inverseDirty) {
                // The inverse is recomputed only after a markDirty call, from freshly refreshed
                // matrix values.
                invertible = MatrixInversion.invertTo(getMatrixValues(entity), requiredValues)
                inverseDirty = false
            }
            if (!invertible) null else requiredValues
        }
    }

    fun getMatrixValues(entity: T): FloatArray {
        return matrixValues.let { values ->
            val requiredValues = values ?: MatrixArrays.identity().also { matrixValues = it }
            if (!matrixDirty) return@let requiredValues

            val requiredMatrix = matrix ?: Matrix().also { matrix = it }
            transform(entity, requiredMatrix)

            // Two Matrix objects alternate. When the new matrix equals the previous one, the array
            // is left as is. Otherwise it is refilled and the two objects swap roles.
            if (cachedMatrix == null || !requiredMatrix.equals(cachedMatrix)) {
                UtilityHolder.expandToMatrix4x4(requiredMatrix, requiredValues)
                matrix = cachedMatrix
                cachedMatrix = requiredMatrix
            }
            matrixDirty = false
            requiredValues
        }
    }

    fun markDirty() {
        matrixDirty = true
        inverseDirty = true
    }
}
