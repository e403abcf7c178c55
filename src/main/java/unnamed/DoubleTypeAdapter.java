/*
 * Reads a Double, consuming an explicit null token and returning null for it. Writes null for a
 * null Number; otherwise it passes the double value to s60.a and then writes the Number.
 */
package unnamed;

import java.io.IOException;

public final class DoubleTypeAdapter extends cf1 {

    @Override
    public Object a(oc0 in) throws IOException {
        Double result;
        if (in.Y() == sc0.NULL) {
            in.U();
            result = null;
        } else {
            result = in.P();
        }

        return result;
    }

    @Override
    public void b(yc0 out, Object o) throws IOException {
        Number value = (Number) o;
        if (value == null) {
            out.L();
        } else {
            s60.a(value.doubleValue());
            out.S(value);
        }
    }

}
