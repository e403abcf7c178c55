/*
 * Pairs a name with an androidx.work.b value; both are fixed at construction.
 */
package unnamed;

public final class NamedData {
    public final androidx.work.b data;
    public final String name;

    public NamedData(String str, androidx.work.b bVar) {
        this.name = str;
        this.data = bVar;
    }
}
