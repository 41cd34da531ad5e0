package unnamed;

/**
 * A single-method contract for anything that accepts a ShapeStyleModel.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeStyleModel shapeAppearanceModel);
}
