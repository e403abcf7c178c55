/*
 * Plain mutable record of a media item's type, URI, display name and label, with no logic.
 */
package unnamed;

import android.net.Uri;

public final class MediaInfo {

	public int mediaType;
	public Uri uri;
	public String displayName;
	public String label;

}
