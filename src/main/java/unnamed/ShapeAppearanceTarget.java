package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A single-method contract for anything that accepts a ShapeAppearanceModel.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
