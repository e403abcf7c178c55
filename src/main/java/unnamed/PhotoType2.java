/*
 * Two photo kinds, with ids 1 and 2.
 */
package unnamed;

public enum PhotoType2 {
	SENIOR(1),
	SELFIE(2);

	private int mId;

	private PhotoType2(int id) {
		this.mId = id;
	}
}
