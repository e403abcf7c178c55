/*
 * Reads an XML resource into a list of security program descriptions, one per program start tag,
 * built from that tag's attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the security programs that may block the camera from an XML resource: each
 * {@code <program>} element names one by its attributes. Null when the resource can't be read.
 */
public final class SecurityProgramLoader {
    public final Context context;

    public SecurityProgramLoader(Context context) {
        this.context = context;
    }

    public final List<MTCamera.SecurityProgram> load(int xmlId) {
        ArrayList<MTCamera.SecurityProgram> programs = new ArrayList<>();
        // XmlResourceParser is AutoCloseable, so the parser is closed on both the normal and the
        // failing path.
        try (XmlResourceParser parser = this.context.getResources().getXml(xmlId)) {
            // Walks the parse events until END_DOCUMENT; next() moves to the following event, and
            // only start tags named "program" are used.
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && "program".equals(parser.getName())) {
                    // A missing string attribute comes back as null, and a missing versionCode
                    // reads as 0, so a bare program tag still yields an entry.
                    programs.add(new MTCamera.SecurityProgram(parser.getAttributeValue(null, "name"), null,
                            parser.getAttributeIntValue(null, "versionCode", 0), parser.getAttributeValue(null, "versionName"),
                            parser.getAttributeValue(null, "packageName"), parser.getAttributeValue(null, "processName"),
                            parser.getAttributeValue(null, "manufacturer"), parser.getAttributeValue(null, "apkPath"),
                            parser.getAttributeValue(null, "signature")));
                }
            }
        } catch (Exception e) {
            // Any failure drops the entries read so far, so a caller gets null rather than a
            // partial list, while an empty list means the resource had no program tags.
            return null;
        }
        return programs;
    }
}
