/*
 * Pairs a ValueCallback with a string id; both fields are final.
 */
package unnamed;

public final class TaggedValue {
	public final ValueCallback callback;
	public final String id;

	public TaggedValue(ValueCallback callback, String id) {
		this.callback = callback;
		this.id = id;
	}	
}
