/*
 * Hands the ClipData of a drag-and-drop event to a view through ViewContentUtils.receiveContent,
 * after asking the activity for drag-and-drop permissions for that event. The text variant first
 * moves the cursor to the drop point inside a batch edit, so the content lands there. On API 31
 * and up the Api31Builder payload is used, below that the compat builder; both get the clip and
 * the value 3. Both methods return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragHelper {

    public static boolean handleDragIntoText(DragEvent event, TextView view, Activity activity) {
        // Needed before content URIs in a clip dragged from another app can be read.
        activity.requestDragAndDropPermissions(event);
        // Nearest character offset to the drop coordinates.
        int offset = view.getOffsetForPosition(event.getX(), event.getY());
        view.beginBatchEdit();
        try {
            // The cast requires the TextView's text to be Spannable, as with editable text; plain
            // String text throws ClassCastException.
            Selection.setSelection((Spannable) view.getText(), offset);
            ClipData clipData = event.getClipData();
            if (Build.VERSION.SDK_INT >= 31) {
                ContentPayload.Api31Builder dropRequest = new ContentPayload.Api31Builder(clipData,
                        3);
                ViewContentUtils.receiveContent(view, dropRequest.build());
            } else {
                ContentPayload.CompatBuilder dropRequest = new ContentPayload.CompatBuilder(clipData,
                        3);
                ViewContentUtils.receiveContent(view, dropRequest.build());
            }
        } finally {
            // Runs even if receiving content throws, so beginBatchEdit and endBatchEdit stay
            // paired.
            view.endBatchEdit();
        }
        return true;
    }

    public static boolean handleDrag(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        if (Build.VERSION.SDK_INT >= 31) {
            ContentPayload.Api31Builder dropRequest = new ContentPayload.Api31Builder(clipData,
                    3);
            ViewContentUtils.receiveContent(view, dropRequest.build());
        } else {
            ContentPayload.CompatBuilder dropRequest = new ContentPayload.CompatBuilder(clipData,
                    3);
            ViewContentUtils.receiveContent(view, dropRequest.build());
        }
        return true;
    }
}
