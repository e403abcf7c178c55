/*
 * Reads images from the MediaStore external images table, newest id first. getImageAlbums turns
 * each bucket into one MediaInfo whose uri points at the bucket's newest image and whose mediaType
 * counts its images, ordering the app's save folder first and preferred names next;
 * getImagesInBucket lists one bucket's images with uri and file path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ImageProvider {
    /**
     * Bucket display names that are moved toward the front of the album list.
     */
    public static final List<String> preferredAlbumNames = Arrays.asList(
            "", "", "", "",
            "", "", "",
            "", "");

    /**
     * Returns null when context or its ContentResolver is null or the query gives no cursor;
     * otherwise a list that is empty if no rows match.
     */
    public static List<MediaInfo> getImageAlbums(Context context) {
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                String[] projection = {"_id", "_display_name", "_data", "bucket_id", "bucket_display_name"};
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] selectionArgs = {""};
                Cursor cursor =
                        contentResolver.query(uri, projection, "mime_type!=?", selectionArgs, "_id DESC");
                if (cursor == null) {
                    return null;
                }
                // Keys are boxed bucket ids; get and put both autobox the long to Long, so lookups
                // match.
                HashMap albumsByBucket = new HashMap(16);
                File file = new File(MakeupHelper.getPicSavePath());
                ArrayList albums = new ArrayList();
                boolean savedAlbumAdded = false;
                while (cursor.moveToNext()) {
                    long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
                    // Rows arrive newest first, so the first row seen for a bucket supplies its
                    // cover image; later rows only raise the count.
                    MediaInfo imageAlbum = (MediaInfo) albumsByBucket.get(bucketId);
                    if (imageAlbum == null) {
                        long coverImageId = cursor.getLong(cursor.getColumnIndex("_id"));
                        String string =
                                cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                        if (string == null) {
                            string = "sdcard";
                        }
                        MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.displayName = string;
                        mediaInfo.label = String.valueOf(bucketId);
                        // Starts the image count at 1 for this first row.
                        mediaInfo.mediaType = 1;
                        mediaInfo.uri = ContentUris.withAppendedId(uri, coverImageId);
                        albumsByBucket.put(bucketId, mediaInfo);
                        // The album of the app's save folder goes first, preferred albums right after it.
                        if (!savedAlbumAdded && string.equals(file.getName())) {
                            albums.add(0, mediaInfo);
                            savedAlbumAdded = true;
                        } else if (!preferredAlbumNames.contains(string) || albums.size() < 1) {
                            albums.add(mediaInfo);
                        } else if (savedAlbumAdded) {
                            albums.add(1, mediaInfo);
                        } else {
                            albums.add(0, mediaInfo);
                        }
                    } else {
                        imageAlbum.mediaType++;
                    }
                }
                cursor.close();
                return albums;
            }
        }
        return null;
    }

    /**
     * Returns null for a null bucket id or a null cursor; an empty bucket gives an empty list,
     * since moveToFirst then leaves the cursor after the last row.
     */
    public static List<ImageItem> getImagesInBucket(Context context, String bucketId) {
        if (bucketId == null) {
            return null;
        }
        ArrayList images = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id", "_data"};
        String[] selectionArgs = {bucketId, ""};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor =
                contentResolver.query(uri, projection, "bucket_id =? and mime_type!=?", selectionArgs, "_id DESC");
        if (cursor == null) {
            return null;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ImageItem image = new ImageItem();
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            image.uri = ContentUris.withAppendedId(uri, id);
            image.path = path;
            images.add(image);
            cursor.moveToNext();
        }
        cursor.close();
        return images;
    }
}
