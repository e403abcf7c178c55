/*
 * Encodes objects to an output stream by looking up an ObjectEncoder for each object's class.
 * ConfigBuilder collects encoders, and build() copies its maps into a DataEncoder. encode() wraps
 * the stream and all three encoder sets in a ValueWriter2 so that nested values can be written
 * with the same lookups.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class DataEncoder {
	public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
	public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
	public final ObjectEncoder<Object> fallbackEncoder;

	public DataEncoder(Map<Class<?>, ObjectEncoder<?>> objectEncoders,
				Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
	}

	public final void encode(Object object, OutputStream outputStream) throws IOException {
		Map<Class<?>, ObjectEncoder<?>> objectEncoders = this.objectEncoders;
		Map<Class<?>, ValueEncoder<?>> valueEncoders = this.valueEncoders;
		ObjectEncoder<Object> fallbackEncoder = this.fallbackEncoder;
		ValueWriter2 writer =
				new ValueWriter2(outputStream, objectEncoders, valueEncoders, fallbackEncoder);
		// A null object writes nothing and returns without error, after the writer has already
		// been created.
		if (object == null) {
			return;
		}
		// The lookup uses the exact runtime class, so a subclass of a registered class does not
		// match and ends in the exception below. The fallbackEncoder is only handed to the writer
		// and is not consulted here.
		ObjectEncoder encoder = objectEncoders.get(object.getClass());
		if (encoder != null) {
			encoder.write(object, writer);
			return;
		}
		throw new EncodingException(
				EnableListener.newStringBuilder(
								"No encoder for ").append(object.getClass())
						.toString());
	}

	public static final class ConfigBuilder implements TypedRegistrar {
		public final HashMap objectEncoders;
		public final HashMap valueEncoders;
		public NoEncoderFound fallbackEncoder;

		public ConfigBuilder() {
			objectEncoders = new HashMap();
			valueEncoders = new HashMap();
			fallbackEncoder = NoEncoderFound.instance;
		}

		@Override
		public final TypedRegistrar register(Class clazz, ObjectEncoder encoder) {
			objectEncoders.put(clazz, encoder);
			// Dropping any value encoder for the same class keeps a class from being registered
			// under both kinds of encoder.
			valueEncoders.remove(clazz);
			return this;
		}

		public final DataEncoder build() {
			// The maps are copied into new HashMaps, so registrations made after build() do not
			// change the returned encoder.
			return new DataEncoder(new HashMap(objectEncoders), new HashMap(valueEncoders),
					fallbackEncoder);
		}
	}
}
