/*
 * Holds a debug log tag and WeightResult, a mutable pair of a makeup id and a category id with a
 * readable toString.
 */
package unnamed;

public final class MakeupWeights {
	public static final String TAG = TagUtils.buildTag(MakeupWeights.class, EnableListener.newStringBuilder("Debug_"));

	public static final class WeightResult {
		public String makeupId;
		public long categoryId;

		public WeightResult(String makeupId, long categoryId) {
			this.makeupId = makeupId;
			this.categoryId = categoryId;
		}

		@Override
		public String toString() {
			// Produces text such as WeightResult{makeupId=abc, categoryId=5}.
			final StringBuilder sb = EnableListener.newStringBuilder("WeightResult{makeupId=");
			sb.append(makeupId);
			sb.append(", categoryId=").append(categoryId);
			sb.append('}');
			return sb.toString();
		}
	}
}
