/*
 * Wraps a ResourceSource in a BaseSource subtype, kept in a public final field.
 */
package unnamed;

public final class WrappedSource extends BaseSource {
	public final ResourceSource source;

	public WrappedSource(ResourceSource source) {
		this.source = source;
	}
}
