/*
 * Factory contract: create returns a TypeAdapter for the given Gson instance and type token.
 */
package unnamed;

public interface ResourceFactory {
	<T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
