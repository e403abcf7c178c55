/*
 * Builds Gson-style type adapters for any type assignable to baseType, wrapping one shared
 * delegate adapter. Writes go straight to the delegate. Reads check at run time that the
 * delegate's result really is an instance of the requested raw type, so a delegate written for a
 * whole type hierarchy cannot hand back the wrong subtype unnoticed.
 */
package unnamed;

import java.io.IOException;

public final class ClassTypeAdapterFactory implements ResourceFactory {
    public final Class baseType;
    public final TypeAdapter delegate;

    public ClassTypeAdapterFactory(Class cls, TypeAdapter typeAdapter) {
        this.baseType = cls;
        this.delegate = typeAdapter;
    }

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        final Class<? super T2> rawType = typeToken.rawType;
        if (!this.baseType.isAssignableFrom(rawType)) {
            // Returning null tells the caller this factory does not handle the type, so other
            // factories can be tried.
            return null;
        }
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader3 reader) throws IOException {
                Object value = ClassTypeAdapterFactory.this.delegate.read(reader);
                // A null result passes through unchecked. If an Integer is requested and the
                // delegate returns a Long, this throws JsonIOException "Expected a
                // java.lang.Integer but was java.lang.Long".
                if (value == null || rawType.isInstance(value)) {
                    return value;
                }
                StringBuilder sb = new StringBuilder("Expected a ");
                sb.append(rawType.getName());
                sb.append(" but was ");
                sb.append(value.getClass().getName());
                throw new JsonIOException(sb.toString());
            }

            @Override
            public final void write(JsonWriter2 writer, Object value) throws IOException {
                ClassTypeAdapterFactory.this.delegate.write(writer, value);
            }
        };
    }

    @Override
    public final String toString() {
        // The text names the hierarchy root and the delegate, which helps tell factories apart
        // when debugging.
        StringBuilder sb = new StringBuilder("Factory[typeHierarchy=");
        sb.append(this.baseType.getName());
        sb.append(",adapter=");
        sb.append(this.delegate);
        sb.append("]");
        return sb.toString();
    }
}
