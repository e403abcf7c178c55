/*
 * Tests DownloadService against a local HttpServer that serves a fixed 100,000-byte array at
 * /app.apk and starts from an offset taken from a Range header. The download helper starts the
 * service with the URL and a save directory under the cache, joins the first task thread, idles
 * the main looper and returns the expected file. Tests compare that file's bytes with the array
 * and check the install intent, the resumed range request and the offline start followed by an
 * online one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * The body the server sends, filled in serve with a repeating byte pattern so a misplaced or
     * repeated block fails the byte comparison.
     */
    private final byte[] apk = new byte[100_000];
    private HttpServer server;
    /**
     * The Range header of the latest request, or null when it had none; the resume test reads it.
     */
    private String range;
    private DownloadService service;

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        // A file server on this machine that answers a byte range as HTTP does.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app.apk", exchange -> {
            range = exchange.getRequestHeaders().getFirst("Range");
            // Deleting every non-digit from the header turns "bytes=40000-" into 40000, so the
            // reply is status 206 with the last 60000 bytes; without a header, from is 0 and the
            // whole array goes out with 200.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, from, apk.length - from);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    private File download() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra(DownloadService.EXTRA_KEY_DOWNLOAD_URL, "http://localhost:" + server.getAddress().getPort() + "/app.apk")
                .putExtra(DownloadService.EXTRA_KEY_SAVE_DIRECTORY, dir.getPath() + "/");
        // create and startCommand run the service's lifecycle; get returns the instance so tests
        // can read its task map, running URL set and notification manager.
        service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        // The first entry in tasks is the download thread; join waits up to ten seconds for it to
        // end, and the idle then runs work it posted to the main thread before the file is
        // checked.
        service.tasks.valueAt(0).join(10_000);
        shadowOf(Looper.getMainLooper()).idle();
        return new File(dir, "app.apk");
    }

    /** The service saves the file, ends the task (its notification goes, its address may be fetched again) and hands the file to the installer. */
    @Test
    public void downloadsAndOffersInstall() throws Exception {
        File file = download();
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(file), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Once the download completes, the task map and the set of running URLs are empty and no
        // notification remains.
        assertEquals(0, service.tasks.size());
        assertTrue(service.downloadingUrls.isEmpty());
        assertEquals(0, shadowOf(service.notificationManager).size());
    }

    /** A download that stopped half way asks only for the rest and appends it. */
    @Test
    public void stoppedDownloadResumesWhereTheFileEnds() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        // Writes the first 40000 bytes as a partial file, so the service should ask from offset
        // 40000 and append the remaining 60000.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "app.apk"))) {
            out.write(Arrays.copyOf(apk, 40_000));
        }
        File file = download();
        assertEquals("bytes=40000-", range);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    /** Asked with no network, the download is not kept as running: asked again once online, it is fetched. */
    @Test
    public void aDownloadAskedOfflineIsFetchedWhenAskedAgainOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored after the offline start.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the first start command ends with the service stopping itself.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra(DownloadService.EXTRA_KEY_DOWNLOAD_URL, "http://localhost:" + server.getAddress().getPort() + "/app.apk")
                .putExtra(DownloadService.EXTRA_KEY_SAVE_DIRECTORY, dir.getPath() + "/");
        service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The same instance gets a second start with id 2 once the network is back; the first
        // entry in tasks is then the new download thread.
        service.onStartCommand(intent, 0, 2);
        service.tasks.valueAt(0).join(10_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app.apk").toPath()));
    }
}
