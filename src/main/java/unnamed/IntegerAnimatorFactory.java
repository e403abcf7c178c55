/*
 * Stores a list of gd0<Integer> entries and creates a new xi over them on each call to a.
 */
package unnamed;

import java.util.List;

public final class IntegerAnimatorFactory extends ab {

    public IntegerAnimatorFactory(List<gd0<Integer>> keys) {
        super(keys, 0);
    }
    @Override
    public final gb<Integer, Integer> a() { return new xi((List<gd0<Integer>>)b); }
}
