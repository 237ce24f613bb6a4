/*
 * Robolectric tests open the diagnostic screen from the dashboard drawer and check the logging
 * switch and level, log upload and sharing, and video capture and upload against the test backend.
 * login registers a fresh user before each test. openDiagnostic builds the dashboard, fires the
 * drawer item and returns the nav host's first child fragment. uploads narrows the backend's
 * device statistics to this test's user and one tag. logFile and read let tests look at
 * logs/diagnostics.log under the app's files directory; read returns an empty result when the file
 * is missing.
 */
package com.zenlabex.luminous.fragment.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipInputStream;

/** Logging settings, sending logs and the diagnostic video, on the drawer's diagnostic screen. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticJobsTest extends AppTest {

    /**
     * Stored so uploads can pick out this test's entries among statistics from every user.
     */
    private String userId;

    @Before
    public void login() throws Exception {
        // The phone number's last five digits come from the clock, so each test is likely to
        // register a new user: for example, a nanoTime ending in 123456 gives 123456 % 90000 =
        // 33456, plus 10000, so the suffix is 43456.
        userId = BACKEND.addUser("+91-98200" + (10000 + (int) (System.nanoTime() % 90000)), "secret1", "Kiran Das", 1, null);
        storeLogin(userId, 1);
    }

    private static DiagnosticFragment openDiagnostic() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only if the menu handled the item, so a missing
        // diagnostic entry fails here.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_diagnostic, 0));
        // Lets the navigation to the diagnostic fragment take effect before the host is inspected.
        advance(100);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (DiagnosticFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private static File logFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/diagnostics.log");
    }

    private static String read(File f) throws Exception {
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }

    /**
     * Keeps only the entries whose userId is this test's user and whose tag matches, for example
     * "logs" or "video".
     */
    private List<JsonObject> uploads(String tag) {
        List<JsonObject> list = BACKEND.deviceStatistics();
        list.removeIf(o -> !userId.equals(o.get("userId").getAsString()) || !tag.equals(o.get("tag").getAsString()));
        return list;
    }

    @Test
    public void enablingLogsAndPickingALevelLogsTheAppAtThatLevelFromTheNextStart() throws Exception {
        DiagnosticFragment diagnostic = openDiagnostic();
        View root = diagnostic.getView();
        ExpandableListView list = root.findViewById(R.id.ExpView);
        // The share panel stays hidden while logging is off.
        assertEquals(View.GONE, root.findViewById(R.id.share_logs).getVisibility());
        // The switch sits in the list's first visible row; clicking it turns logging on and shows
        // the level rows.
        list.getChildAt(0).findViewById(R.id.switch2).performClick();
        advance(100);
        assertTrue(AppPreferences.getInstance().isLoggingEnabled());
        assertEquals(View.VISIBLE, root.findViewById(R.id.share_logs).getVisibility());
        // Five visible rows, with Debug at index 2 and Warning at index 4.
        assertEquals(5, list.getChildCount());
        CheckBox debug = list.getChildAt(2).findViewById(R.id.checkboxLog);
        CheckBox warning = list.getChildAt(4).findViewById(R.id.checkboxLog);
        // With nothing chosen, Debug is checked.
        assertTrue(debug.isChecked());
        warning.performClick(); // another level is taken only once the checked one is cleared
        assertFalse(warning.isChecked());
        assertEquals("Debug", AppPreferences.getInstance().getLogLevel());
        debug.performClick();
        warning.performClick();
        assertEquals("Warning", AppPreferences.getInstance().getLogLevel());
        assertFalse(logFile().exists()); // applied at the next start

        // the next start: the splash starts logging at the stored level, then the app's own lines land in the file
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash may ask for permissions; answering with an all-zero array grants every one,
        // since PERMISSION_GRANTED is 0.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        // Gives the splash time to start logging before the file is checked.
        advance(5000);
        waitFor("the log file", () -> logFile().exists());
        // At Warning level the warning line is written in the "W tag: message" form, and the debug
        // line is filtered out.
        android.util.Log.w("DiagnosticJobsTest", "inverter overload seen");
        android.util.Log.d("DiagnosticJobsTest", "a debug detail");
        String log = read(logFile());
        assertTrue(log, log.contains("W DiagnosticJobsTest: inverter overload seen"));
        assertFalse(log, log.contains("a debug detail"));

        // collapsing disables logging and puts the level back to Debug
        list.getChildAt(0).findViewById(R.id.switch2).performClick();
        // Turning logging off also resets the stored level.
        assertFalse(AppPreferences.getInstance().isLoggingEnabled());
        assertEquals("Debug", AppPreferences.getInstance().getLogLevel());
        assertEquals(View.GONE, root.findViewById(R.id.share_logs).getVisibility());
    }

    @Test
    public void sendLogsUploadsTheZippedLogFileOrSharesIt() throws Exception {
        // Logging is set on before the screen opens, so the share panel is already visible.
        AppPreferences.getInstance().setLoggingEnabled(true);
        AppPreferences.getInstance().setLogLevel("Debug");
        DiagnosticFragment diagnostic = openDiagnostic();
        View root = diagnostic.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.share_logs).getVisibility());
        diagnostic.getViewDataBinding().logs.performClick(); // starts logging at the stored level, then uploads
        waitFor("the upload", () -> "logs uploaded successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the second wait cannot be met by the first upload's toast.
        ShadowToast.reset();
        diagnostic.getViewDataBinding().logs.performClick();
        waitFor("the second upload", () -> "logs uploaded successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar is hidden again once the upload finishes.
        assertEquals(View.GONE, diagnostic.getViewDataBinding().progress.getVisibility());
        List<JsonObject> sent = uploads("logs");
        // Each click made one upload under the "logs" tag.
        assertEquals(2, sent.size());
        String name = sent.get(1).get("name").getAsString();
        // The upload name carries the user's name, with underscores in place of spaces, and ends
        // in .zip.
        assertTrue(name, name.contains("logs_Kiran_Das_") && name.endsWith(".zip"));
        // Reads the zip back from the backend: its first entry is diagnostics.log, holding the
        // Debug lines the fragment wrote around the upload.
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(BACKEND.fileBytes(name)))) {
            assertEquals("diagnostics.log", zip.getNextEntry().getName());
            String log = new String(zip.readAllBytes(), "UTF-8");
            assertTrue(log, log.contains("D DiagnosticFragment: File Uploading to the Cloud Started"));
            assertTrue(log, log.contains("D DiagnosticFragment: Upload Logs to cloud clicked"));
        }

        // shared: a send intent carrying the file as a content URI of the app's file provider
        diagnostic.getViewDataBinding().mail.performClick();
        Intent chooser = shadowOf(diagnostic.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.zenlabex.luminous.provider", uri.getAuthority());
        // Sharing points at logs/diagnostics.zip through the content URI rather than a file path.
        assertTrue(uri.getPath(), uri.getPath().endsWith("/logs/diagnostics.zip"));
    }

    @Test
    public void aRecordedVideoIsUploadedAndCanBeSentAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registering an activity for ACTION_VIDEO_CAPTURE means the capture intent resolves on
        // the test device.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        DiagnosticFragment diagnostic = openDiagnostic();
        Activity activity = diagnostic.getActivity();
        View root = diagnostic.getView();
        diagnostic.getViewDataBinding().recordVideoView.performClick();
        // Clicking the record row shows the record controls in its child view.
        assertEquals(View.VISIBLE, diagnostic.getViewDataBinding().recordVideoChild.getVisibility());

        // no camera permission: asked for, and a refusal says so
        View record = root.findViewById(R.id.record_video_child);
        ((android.view.ViewGroup) record).getChildAt(0).performClick();
        // Without the camera permission, the first record tap asks for CAMERA.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_record_video_denied_message), ShadowToast.getTextOfLatestToast());
        // The request went out as an activity start with ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // granted: the camera records into the file the app named, and the result uploads it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((android.view.ViewGroup) record).getChildAt(0).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The capture is limited to 45 seconds, and the app names the output file through
        // EXTRA_OUTPUT.
        assertEquals(45, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(app.getFilesDir(), out.getLastPathSegment()).toPath(), new byte[2048]); // the camera's recording
        // The result intent carries the same URI that the app named.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(out));
        waitFor("the video upload", () -> "video uploaded successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, diagnostic.getViewDataBinding().lastRecordedVideoView.getVisibility());
        assertTrue(diagnostic.getViewDataBinding().lastVideo.getText().toString().startsWith("Last recorded video: "));
        List<JsonObject> sent = uploads("video");
        assertEquals(1, sent.size());
        // The uploaded size matches the 2048 bytes written as the recording, and the name ends in
        // .3gp.
        assertEquals(2048, sent.get(0).get("size").getAsInt());
        assertTrue(sent.get(0).get("name").getAsString().endsWith(".3gp"));

        // "upload last video" sends the same file again; an empty one is refused with the code shown; a gone one is missed
        ShadowToast.reset();
        diagnostic.getViewDataBinding().uploadLastVideo.performClick();
        waitFor("the second upload", () -> uploads("video").size() == 2
                && "video uploaded successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The path of the last recording is read from preferences; opening and closing the stream
        // cuts the file to zero bytes.
        File last = new File(AppPreferences.getInstance().getLastRecordedVideoPath());
        new java.io.FileOutputStream(last).close();
        diagnostic.getViewDataBinding().uploadLastVideo.performClick();
        // The backend rejects the empty file with code 400, and the toast shows that code before
        // the failure text.
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("File upload failed."));
        assertEquals("Response Code: 400\nFile upload failed.", ShadowToast.getTextOfLatestToast());
        // The progress bar is hidden after a failed upload too.
        assertEquals(View.GONE, diagnostic.getViewDataBinding().progress.getVisibility());
        // Once the file is deleted, the missing-file toast appears right after the click, with no
        // upload and no wait.
        assertTrue(last.delete());
        diagnostic.getViewDataBinding().uploadLastVideo.performClick();
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
    }
}
