/*
 * Holds a shape's position offsets, size, padding and margin as public mutable fields. The
 * six-argument constructor can zero padding and margin through a bit mask.
 */
package app.data.shape;

public final class LayoutParams {
  public float offsetX;
  public float offsetY;
  public int size;
  public int padding;
  public int margin;

  public LayoutParams(float offsetX, float offsetY, int size, int padding, int margin) {
    this(offsetX, offsetY, size, padding, margin, 0);
  }

  // Bits 8 and 16 of the mask replace padding and margin with their default of 0.
  public LayoutParams(float offsetX, float offsetY, int size, int padding, int margin, int paddingMask) {
    // Example: mask 24 sets both bits, so padding and margin both become 0.
    int paddingValue = (paddingMask & 8) != 0 ? 0 : padding;
    int marginValue = (paddingMask & 16) != 0 ? 0 : margin;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.size = size;
    this.padding = paddingValue;
    this.margin = marginValue;
  }
}
