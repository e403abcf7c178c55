/*
 * Holds a named byte array with a width and height, all set once in the constructor. The array is
 * stored as passed, so the caller's later changes show through. Each static getter throws
 * NullPointerException on a null payload.
 */
package unnamed;

public final class ImmutablePayload {
	public final String name;
	public final byte[] data;
	public final int width;
	public final int height;

	public ImmutablePayload(String name, byte[] bytes, int width, int height) {
		this.name = name;
		data = bytes;
		this.width = width;
		this.height = height;
	}

	public static int getWidth(ImmutablePayload payload) {
		return payload.width;
	}

	public static int getHeight(ImmutablePayload payload) {
		return payload.height;
	}

	public static String getName(ImmutablePayload payload) {
		return payload.name;
	}

	public static byte[] getData(ImmutablePayload payload) {
		return payload.data;
	}
}
