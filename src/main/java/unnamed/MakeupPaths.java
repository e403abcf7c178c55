/*
 * Storage path constants, computed once from the app's external files directory when first read.
 */
package unnamed;

public interface MakeupPaths {

    String externalFilesDir = App.instance.getBaseContext().getExternalFilesDir("") + "";

    String rootDir = externalFilesDir;

    String recentThumbDir = rootDir + "/RecentMakeupThumb";
}
