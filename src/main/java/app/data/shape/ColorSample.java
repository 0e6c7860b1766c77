package app.data.shape;

/**
 * Plain holder for one color; alpha is kept as an int while the three channels are floats.
 */
public final class ColorSample {
  public float red;
  public float green;
  public float blue;
  public int alpha;

  public ColorSample(float red, float green, float blue, int alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }
}
