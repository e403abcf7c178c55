/*
 * Value key made of a text and two flags; keys are equal only when the class is exactly
 * ContentKey, the texts match (null-tolerant via TextUtils.equals) and both flags match.
 */
package unnamed;

import android.text.TextUtils;

public final class ContentKey {
    public final String text;
    public final boolean flagB;
    public final boolean flagC;

	public ContentKey(String text, boolean flagB, boolean flagC) {
        this.text = text;
        this.flagB = flagB;
        this.flagC = flagC;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != ContentKey.class)
			return false;
		ContentKey contentKey = (ContentKey) obj;
		return TextUtils.equals(this.text, contentKey.text) && this.flagB == contentKey.flagB
				&& this.flagC == contentKey.flagC;
	}

	@Override
	public final int hashCode() {
		// Folds in each flag as 1231 for true and 1237 for false, the same constants
		// Boolean.hashCode uses, with multiplier 31 after the text's combined hash.
		return (HashUtils.combine(this.text, 31, 31) + (this.flagB ? 1231 : 1237)) * 31 + (this.flagC ? 1231 : 1237);
	}
}
