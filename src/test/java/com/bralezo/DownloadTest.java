/*
 * Checks ultimatewebview's download path under Robolectric. A download reported by the WebView
 * raises filedownloadinitialized, and module App answers by starting the download through
 * DownloadManager. A later completion broadcast raises filedownloadcompleted. Events are appended
 * to App.events in order, so tests read them by index.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.webkit.*;
import anywheresoftware.b4a.BA;
import com.bralezo.ultimatewebview._downloadproperties;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    public static class App {
        public static BA processBA;
        static ultimatewebview uwv;
        static List<Object> events = new ArrayList<>();
        public static void _uwv_filedownloadinitialized(_downloadproperties p) throws Exception {
            events.add(p);
            // Starting inside the handler queues every reported download at once, with a fixed
            // description.
            uwv._startfiledownload(p, "a report", false, true);
        }
        public static void _uwv_filedownloadstarted(_downloadproperties p) { events.add(p); }
        public static void _uwv_filedownloadcompleted(boolean ok, _downloadproperties p) { events.add(ok); }
    }

    WebView wv;
    DownloadManager dm;
    long other;

    @Before
    public void setUp() throws Exception {
        App.events.clear();
        App.uwv = Modules.control(App.class);
        App.uwv._setdownloadlistenerenabled(true);
        wv = (WebView) App.uwv._getwebview().getObject();
        dm = (DownloadManager) BA.applicationContext.getSystemService("download");
        // This id is queued directly, not through the control, so tests can check that unknown ids
        // are ignored.
        other = dm.enqueue(new DownloadManager.Request(Uri.parse("https://example.com/other"))); // another app's
    }

    /** The engine reports a download; returns the id it was queued under. */
    long download(String url) {
        shadowOf(wv).getDownloadListener().onDownloadStart(url, "UA/1", "", "application/pdf", 1234L);
        // Idling the main looper runs the work the listener posted. The last event is then the
        // started one, whose properties carry the queued id.
        idle();
        return ((_downloadproperties) App.events.get(App.events.size() - 1)).DownloadID;
    }

    void complete(long id) {
        BA.applicationContext.sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void download() {
        CookieManager.getInstance().setCookie("https://example.com/", "k=v");
        long id = download("https://example.com/files/report.pdf");
        _downloadproperties p = (_downloadproperties) App.events.get(0);
        assertEquals("https://example.com/files/report.pdf", p.Url);
        assertEquals("UA/1", p.UserAgent);
        // The cookies come from the CookieManager entry for the URL, set just before the download.
        assertEquals("k=v", p.Cookies);
        assertEquals("report.pdf", p.FileName);
        assertEquals(".pdf", p.FileExtension);
        assertEquals("application/pdf", p.MimeType);
        assertEquals(1234L, p.ContentLength);
        // The properties seen by the initialized event still report DownloadID 0.
        assertEquals(0L, p.DownloadID);
        ShadowDownloadManager.ShadowRequest r = Shadow.extract(shadowOf(dm).getRequest(id));
        assertEquals("report.pdf", r.getTitle());
        assertEquals("a report", r.getDescription());
        assertEquals(1, r.getNotificationVisibility());
        // The request carries the cookie and the user agent as headers, and its destination is a
        // Downloads directory path ending in the file name.
        assertTrue(r.getRequestHeaders().contains(Pair.create("cookie", "k=v")));
        assertTrue(r.getRequestHeaders().contains(Pair.create("User-Agent", "UA/1")));
        assertTrue(r.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/report.pdf"));
        r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(id);
        // Index 2 comes after the initialized and started events; a successful status gives true.
        assertEquals(true, App.events.get(2));
        complete(id);
        // A second broadcast for the same id adds nothing, so the id stops being tracked after its
        // first completion.
        assertEquals(3, App.events.size());
    }

    @Test
    public void untrackedIds() throws Exception {
        long a = download("https://example.com/a.zip"), b = download("https://example.com/b.zip");
        // The foreign id is ignored. Completing a, with no success status set, is reported as
        // false at index 4.
        complete(other);
        complete(a);
        assertEquals(false, App.events.get(4));
        App.uwv._setdownloadlistenerenabled(false);
        // With the listener turned off, b's completion raises no event.
        complete(b);
        assertEquals(5, App.events.size());
    }
}
