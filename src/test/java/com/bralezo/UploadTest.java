/*
 * Drives the web view control's file upload path from start to finish. The page's file input
 * reaches the chrome client's onShowFileChooser, and Page's _uwv_filechooserinitialized handler
 * passes the request to _filechooserstart. That call may first ask for permissions through
 * _uwv_permissionrequest, then starts a picker for a result. The picker's answer comes back
 * through Page.onActivityResult into processBA and ends as one call of the callback that choose
 * passes in. setUp builds a fresh page, control and picker for every test, and answers is read by
 * index in the order choices were made.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.*;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /** The app's activity module: its processBA starts the chooser and gets the result, as main's does. */
    public static class Page extends Activity {
        public static BA processBA;
        static ultimatewebview uwv;
        static List<String> asked = new ArrayList<>();
        /**
         * Sets the static application context before creating the BA. loadHtSubs registers the
         * _uwv_ methods below so the control can raise events on this class. context is the
         * activity, so results started through processBA come back here.
         */
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            BA.applicationContext = getApplication();
            processBA = new BA(null, null, null, Page.class.getName());
            processBA.loadHtSubs(Page.class);
            processBA.context = this;
        }
        /**
         * Without this forwarding the picker's result would reach the activity but never
         * processBA, and the callback would never be called.
         */
        @Override protected void onActivityResult(int request, int result, Intent data) {
            super.onActivityResult(request, result, data);
            processBA.onActivityResult(request, result, data);
        }
        /**
         * Passing the request straight on opens the picker, or asks for permissions first when
         * capture is on.
         */
        public static void _uwv_filechooserinitialized(Object callback, filechooserparams params) throws Exception {
            uwv._filechooserstart(callback, params, false);
        }
        /**
         * Records each permission the control asks for, in order; tests answer them one at a time
         * with _grantpermission.
         */
        public static void _uwv_permissionrequest(String permission) { asked.add(permission); }
    }

    /** The engine's part: what the page's input accepts. */
    static class Params extends WebChromeClient.FileChooserParams {
        final String accept; final int mode; final boolean capture;
        Params(String accept, int mode, boolean capture) { this.accept = accept; this.mode = mode; this.capture = capture; }
        @Override public int getMode() { return mode; }
        /**
         * The whole accept string is one entry, even with several comma-separated types, so the
         * control does the splitting.
         */
        @Override public String[] getAcceptTypes() { return new String[]{accept}; }
        @Override public boolean isCaptureEnabled() { return capture; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(accept);
        }
    }

    Activity page;
    WebView wv;
    /**
     * One entry per callback call, in call order; a null entry means the request was answered with
     * nothing.
     */
    List<Uri[]> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the files folder of the first test that used it; each Robolectric test has its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // setup() runs onCreate, so Page.processBA belongs to this test's activity before the
        // control is initialized with it.
        page = Robolectric.buildActivity(Page.class).setup().get();
        // asked is static and would otherwise carry permissions over from earlier tests.
        Page.asked.clear();
        Page.uwv = new ultimatewebview();
        // Initialized with the Page module and the prefix uwv, so events reach Page's _uwv_
        // methods.
        Page.uwv._initialize(Page.processBA, Page.class, "uwv");
        Page.uwv._setwebviewclientenabled(true);
        Page.uwv._setwebchromeclientenabled(true);
        wv = (WebView) Page.uwv._getwebview().getObject();
        // The device's document picker
        ComponentName picker = new ComponentName("com.docs", "com.docs.Pick");
        IntentFilter f = new IntentFilter(Intent.ACTION_GET_CONTENT);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addCategory(Intent.CATEGORY_OPENABLE);
        f.addDataType("*/*");
        // Without a matching activity the picker intent would not resolve; this filter takes any
        // type in the openable category.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(picker, f);
    }

    /** The page asks for files; returns the intent started for a result, or null. */
    Intent choose(String accept, int mode, boolean capture) {
        // onShowFileChooser must return true, meaning the control has taken the request.
        assertTrue(shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, answers::add, new Params(accept, mode, capture)));
        return started();
    }

    Intent started() {
        // Idling runs work posted to the main thread, so an activity started after the call
        // returns is seen too.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult r = shadowOf(page).getNextStartedActivityForResult();
        return r == null ? null : r.intent;
    }

    @Test
    public void upload() throws Exception {
        Intent chooser = choose(".jpg, .png", 1, false);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("*/*", chooser.getType());
        assertArrayEquals(new String[]{"image/jpeg", "image/png"}, chooser.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(chooser.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Both clients are detached while the picker is open, and the result reattaches them.
        assertNull(shadowOf(wv).getWebChromeClient());
        assertNull(shadowOf(wv).getWebViewClient());
        Uri picked = Uri.parse("content://docs/1");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
        assertNotNull(shadowOf(wv).getWebChromeClient());
        assertNotNull(shadowOf(wv).getWebViewClient());
    }

    @Test
    public void typesBecomeMimeTypes() {
        // Entries are mapped by extension: tar.gz yields both the tar and gzip types, and .nope,
        // with no known type, is dropped.
        Intent i = choose(".jpg, tar.gz, .nope", 0, false);
        assertEquals("*/*", i.getType());
        assertArrayEquals(new String[]{"image/jpeg", "application/x-tar", "application/gzip"},
                i.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertFalse(i.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        // Ends the first request before the second choose starts a new picker.
        shadowOf(page).receiveResult(i, Activity.RESULT_CANCELED, null);
        // A bare extension without a dot works too, and a single type becomes the intent's type
        // itself.
        assertEquals("application/pdf", choose("pdf", 0, false).getType());
    }

    @Test
    public void captureAfterPermissions() throws Exception {
        // With capture on, no picker starts yet; CAMERA is asked for instead.
        assertNull(choose(".jpg", 0, true));
        // Each grant makes the control ask for the next permission; only the third grant starts
        // the chooser.
        Page.uwv._grantpermission(true);
        Page.uwv._grantpermission(true);
        assertNull(started());
        Page.uwv._grantpermission(true);
        assertEquals(Arrays.asList("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.MODIFY_AUDIO_SETTINGS"), Page.asked);
        Intent chooser = started();
        // The picker is wrapped in a chooser whose initial intents are image and video capture.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Parcelable[] captures = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        String folder = "content://valrelio.starmaker.mp3.music.karaoke.downloader.provider/shared/";
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) captures[0]).getAction());
        // Capture output URIs point at fixed names under the provider's shared path, backed by
        // files/shared as the file created below shows.
        assertEquals(Uri.parse(folder + "Capture_tempimage.jpg"), ((Intent) captures[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, ((Intent) captures[1]).getAction());
        assertEquals(Uri.parse(folder + "Capture_tempvideo.mp4"), ((Intent) captures[1]).getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // the camera writes its file
        assertTrue(new File(page.getFilesDir(), "shared/Capture_tempimage.jpg").createNewFile());
        // An OK result without data is answered with the image capture's URI, because that file
        // now exists.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.parse(folder + "Capture_tempimage.jpg")}, answers.get(0));
    }

    @Test
    public void refusalStartsNoChooser() throws Exception {
        choose("image/*", 0, true);
        assertEquals(Arrays.asList("android.permission.CAMERA"), Page.asked);
        // Refusal shows a toast, starts nothing and answers the callback once with null.
        Page.uwv._grantpermission(false);
        assertEquals("Need to allow all requested permissions", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** A module with no _PermissionRequest handler. */
    public static class Plain { public static BA processBA; }

    @Test
    public void withoutPermissionHandlerTheChooserOpens() throws Exception {
        Plain.processBA = new BA(null, null, null, Plain.class.getName());
        Plain.processBA.loadHtSubs(Plain.class);
        Plain.processBA.context = page;
        ultimatewebview u = new ultimatewebview();
        u._initialize(Plain.processBA, Plain.class, "uwv");
        filechooserparams p = new filechooserparams();
        p._initialize(Page.processBA, new Params(".jpg", 0, true));
        // Called directly; with no permission handler in Plain, the chooser opens at once on page,
        // the BA's context.
        u._filechooserstart((ValueCallback<Uri[]>) answers::add, p, false);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
    }

    @Test
    public void severalFilesOrCancel() {
        Intent i = choose("image/*", 1, false);
        Uri a = Uri.parse("content://docs/a"), b = Uri.parse("content://docs/b");
        // Several picked files arrive as ClipData, and the answer keeps their order.
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(page).receiveResult(i, Activity.RESULT_OK, data);
        assertArrayEquals(new Uri[]{a, b}, answers.get(0));
        shadowOf(page).receiveResult(choose("image/*", 0, false), Activity.RESULT_CANCELED, null);
        assertNull(answers.get(1));
        // an app that answers OK with neither data nor a capture file
        shadowOf(page).receiveResult(choose("image/*", 0, false), Activity.RESULT_OK, null);
        assertNull(answers.get(2));
        // Each request was answered exactly once.
        assertEquals(3, answers.size());
    }
}
