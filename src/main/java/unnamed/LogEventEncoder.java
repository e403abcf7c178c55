/*
 * Encodes a LogSourceEntry into a FieldWriter as two fields. The static block builds one
 * descriptor per field, each carrying a FieldTag annotation in a map keyed by its annotation type.
 * encode then writes logSource and the dropped-event count in field-number order.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final  LogEventEncoder           INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor descriptor1;
    public static final FieldDescriptor descriptor2;
    
    static
    {
        // FieldTag 1 and 2 are the field numbers; both use default encoding.
        final Annotation annotation = new FieldTag(1, ProtoField.Encoding.DEFAULT);
        final HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        descriptor1 = new FieldDescriptor("logSource", ModuleSchema.unmodifiableCopy(map), null);
        final Annotation annotation2 = new FieldTag(2, ProtoField.Encoding.DEFAULT);
        final HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        // The count is written under the name logEventDropped, though the entry field is
        // eventsDropped.
        descriptor2 = new FieldDescriptor("logEventDropped", ModuleSchema.unmodifiableCopy(map2), null);
    }
    
    @Override
    public final void encode(final Object o, final Object o2)
            throws IOException {
        // Both arguments are cast unchecked; other types throw ClassCastException.
        final LogSourceEntry entry = (LogSourceEntry) o;
        final FieldWriter writer = (FieldWriter) o2;
        writer.add(LogEventEncoder.descriptor1, entry.logSource);
        writer.add(LogEventEncoder.descriptor2, entry.eventsDropped);
    }
}
