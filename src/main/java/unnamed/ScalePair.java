/*
 * X and Y scale factors, 1.0 each by default; toString joins the two values directly.
 */
package unnamed;

public final class ScalePair {
	public float scaleX;
	public float scaleY;

	public ScalePair(float x, float y) {
		this.scaleX = x;
		this.scaleY = y;
	}

	public ScalePair() {
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		return builder.append(this.scaleX).append(this.scaleY).toString();
	}
}
