/*
 * Holds one of two shapes, chosen by kind. Kind 0 keeps a context, a weak context reference and
 * version info from an AdContextBuilder, and prints with Object's toString. Kind 1 keeps a singly
 * linked list of ValueNode entries behind an empty head node and prints them as label{v1, v2}.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgt;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class ValueChain {
    public final Object head;
    /**
     * For kind 1 it starts at the head node; for kind 0 it holds the weak context reference.
     */
    public Object tail;
    public final Object label;
    public final int kind;

    public ValueChain(AdContextBuilder builder) {
        this.kind = 0;
        this.label = (zzcgt) builder.versionInfo;
        this.head = (Context) builder.context;
        this.tail = (WeakReference) builder.contextReference;
    }

    public ValueChain(String label) {
        this.kind = 1;
        // The empty node is a sentinel; toString starts at head.next, so it never appears in the
        // output.
        ValueNode node = new ValueNode();
        this.head = node;
        this.tail = node;
        this.label = label;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return super.toString();
            default:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.label);
                sb.append('{');
                String separator = "";
                // With label Foo and values 1 and a, this yields Foo{1, a}; a null value prints as
                // null.
                for (ValueNode node = ((ValueNode) this.head).next; node != null; node = node.next) {
                    Object value = node.value;
                    sb.append(separator);
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        // Strip the outer brackets added by wrapping the array
                        String deepToString = Arrays.deepToString(new Object[]{value});
                        // For an int array holding 1 and 2, deepToString gives [[1, 2]], and
                        // dropping the first and last characters leaves [1, 2].
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    }
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
        }
    }
}
