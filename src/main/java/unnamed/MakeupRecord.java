/*
 * Serializable record of a makeup entry with text fields, an index and coordinates; toString joins
 * its values with commas.
 */
package unnamed;

import java.io.Serializable;

public final class MakeupRecord implements Serializable {
    public String category;
    public String label;
    public double latitude;
    public double longitude;
    public Integer index;
    public String thumbnail;
    public String url;
    public String description;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(index);
        sb.append(",");
        sb.append(category);
        sb.append(",");
        sb.append(label);
        sb.append(",");
        sb.append(thumbnail);
        sb.append(",");
        sb.append(url);
        sb.append(",");
        sb.append(description);
        sb.append(",");
        // Two fixed slots always print as the text null, giving ten comma-separated fields in
        // total, with longitude before latitude.
        sb.append((String) null);
        sb.append(",");
        sb.append((String) null);
        sb.append(",");
        sb.append(longitude);
        sb.append(",");
        sb.append(latitude);
        return sb.toString();
    }

    /**
     * A fixed id keeps serialized records readable across builds as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 12313123L;
}
