/*
 * Creates an empty EnumSet from a stored parameterized type, taking the element class from its
 * first type argument; any other shape of type raises ExceptionWrapper naming the type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetInstanceCreator implements gp0<Object> {
    public final Type type;

    public EnumSetInstanceCreator(Type type) {
        this.type = type;
    }

    @Override
    public final Object f() {
        Type type = this.type;
        if (!(type instanceof ParameterizedType)) {
            throw new ExceptionWrapper(EnableListener.newStringBuilder("Invalid EnumSet type: ").append(this.type.toString()).toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            // For EnumSet<TimeUnit> this returns EnumSet.noneOf(TimeUnit.class), while a wildcard
            // argument fails instead.
            return EnumSet.noneOf((Class) elementType);
        }
        throw new ExceptionWrapper(EnableListener.newStringBuilder("Invalid EnumSet type: ").append(this.type.toString()).toString());
    }
}
