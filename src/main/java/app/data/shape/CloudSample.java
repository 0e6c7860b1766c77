package app.data.shape;

/**
 * One drifting cloud: its x position, vertical offset and speed, and the index of its drawable.
 */
public final class CloudSample {
  public float x;
  public float offsetY;
  public float speed;
  public int drawableIndex;

  public CloudSample(float x, float offsetY, float speed, int drawableIndex) {
    this.x = x;
    this.offsetY = offsetY;
    this.speed = speed;
    this.drawableIndex = drawableIndex;
  }
}
