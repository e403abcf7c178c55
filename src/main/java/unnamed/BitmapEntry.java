/*
 * Holds an image's width, height and URL, plus a mutable bitmap field that the constructor leaves
 * null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapEntry {
	public final int width;
	public final int height;
	public final String url;
	public Bitmap bitmap;

	public BitmapEntry(int width, int height, String key, String url) {
		this.width = width;
		this.height = height;
		this.url = url;
	}
}
