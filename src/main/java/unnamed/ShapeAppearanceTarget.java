package unnamed;

/**
 * Implemented by views whose shape appearance can be replaced by a new spec.
 */
public interface ShapeAppearanceTarget {
   void setShapeAppearanceModel(ShapeAppearanceSpec model);
}
