/*
 * Converts java.sql.Time to and from JSON strings in 12-hour "hh:mm:ss a" form. FACTORY gives each
 * Gson lookup a new adapter only for the Time type and returns null for any other type, leaving
 * those to other factories. Both read and write share one formatter and are synchronized on the
 * adapter.
 */
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {
    public static final ResourceFactory FACTORY = new ResourceFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw type is compared exactly, so subclasses of Time are not matched.
            return typeToken.rawType == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, which is why read and write are synchronized around
     * this shared instance.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final synchronized Time read(JsonReader3 in) throws IOException {
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                Date date = this.timeFormat.parse(in.nextString());
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonIOException(e);
            }
        }
    }

    @Override
    public final synchronized void write(JsonWriter2 out, Time value) throws IOException {
        // A null Time is written as JSON null instead of a formatted string.
        out.value(value == null?null:this.timeFormat.format(value));
    }
}
