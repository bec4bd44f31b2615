/*
 * Drives HomeActivity under Robolectric as a user would. launch can store a server URL and then
 * builds the activity through resume. click presses a view, waits for the background request's
 * answer to reach the main looper, and reads the list's rows back through the adapter. The tests
 * cover the opening screen and back button, report, pass and out against a local VisitorServer,
 * refusal of a blank number, the toast for an unreachable server, and CameraUtils' permission
 * request and media file paths.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.activities.HomeActivity;
import com.belbevo.activities.R;
import com.belbevo.utils.CameraUtils;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.belbevo.utils.fab.FloatingActionMenu;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The jobs as they run from the start, HomeActivity; the school's server is the stand-in VisitorServer. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each test calls launch first, and launch sets this.
     */
    private HomeActivity activity;

    @Test
    public void startShowsTheSchoolAndAnEmptyListThenBackLeaves() {
        launch(null);
        assertEquals("http://school-one.example", ServerData.getInstance().getServerUrl());
        assertEquals("Hillcrest", text(R.id.tvTitle));
        assertEquals("Hillcrest Visitor App", text(R.id.tvSchoolName));
        assertEquals("Visitor app by Acme", text(R.id.tvVisitorAppBy));
        // No request has run yet, so the adapter still holds its initial empty list.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noData).getVisibility());
        assertEquals("No data", text(R.id.tv_noData));

        activity.findViewById(R.id.tvBack).performClick();
        // Runs the queued back handling before the activity's finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportPassAndOutGoThroughTheSchoolServer() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below is built from the port
        // actually bound.
        HttpServer server = VisitorServer.start(0, new File("stubs/visitors.csv"));
        try {
            launch("http://127.0.0.1:" + server.getAddress().getPort() + "/");

            FloatingActionMenu menu = activity.findViewById(R.id.fab_menu);
            menu.open(false);
            // Runs the menu's queued work so that isOpened reflects the open call.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            assertTrue(menu.isOpened());
            List<String> rows = click(R.id.fab_report);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            assertFalse(menu.isOpened());
            // The mobile box is empty, so VisitorServer matches every visitor and three rows are
            // expected.
            assertEquals(3, rows.size());
            // VisitorServer's report row reads "#pass name mobile in HH:mm out -", where the dash
            // marks a visitor who is still in.
            assertTrue(rows.get(0).matches("#1 Asha Rao 9876500001 in \\d\\d:\\d\\d out -"));
            assertEquals(View.GONE, activity.findViewById(R.id.tv_noData).getVisibility());

            // The spaces are trimmed by request, so VisitorServer's exact match on the mobile
            // number succeeds.
            mobile().setText(" 9876500002 ");
            rows = click(R.id.tvViewPrintPass);
            assertEquals(1, rows.size());
            assertTrue(rows.get(0).matches("Gate pass #2: Ben Cole, 9876500002, Delivery, in \\d\\d:\\d\\d"));

            rows = click(R.id.fab_visitor_out);
            assertEquals(1, rows.size());
            assertTrue(rows.get(0).matches("#2 Ben Cole 9876500002 in \\d\\d:\\d\\d out \\d\\d:\\d\\d"));
            // A second out for the same number gives no rows, because VisitorServer only marks and
            // lists visitors whose out-time is still unset. The empty list brings the no-data
            // label back.
            assertEquals(0, click(R.id.tvVisitorOut).size());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noData).getVisibility());

            mobile().setText("");
            // VisitorServer keeps state across requests, so the report now shows visitor 2 with an
            // out-time and visitor 3 still in.
            rows = click(R.id.tvReport);
            assertTrue(rows.get(1).matches("#2 .* out \\d\\d:\\d\\d"));
            assertTrue(rows.get(2).endsWith(" out -"));
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void anEmptyNumberIsRefusedAndAServerDownIsTold() throws Exception {
        // Nothing is expected to answer on port 1, so openStream should fail and showRows should
        // get null.
        launch("http://127.0.0.1:1");
        for (int id : new int[]{R.id.fab_view_print_pass, R.id.tvVisitorOut}) {
            mobile().setText("  ");
            // A blank box trims to empty, so both buttons set the error and return before any
            // request, and no toast appears.
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Enter mobile number", mobile().getError().toString());
            assertNull(ShadowToast.getLatestToast());
        }
        // Report needs no number, so it does try the server; the failure gives the toast and an
        // empty list.
        assertEquals(0, click(R.id.tvReport).size());
        assertEquals("Could not reach the server", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void cameraPermissionsAreAskedWhileDeniedAndMediaFilesGetProviderUris() {
        launch(null);
        // While permissions are denied, the test expects false plus one request for camera and
        // storage with request code 101.
        assertFalse(CameraUtils.checkPermissions(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(permissions, request.requestedPermissions);
        assertEquals(101, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        assertTrue(CameraUtils.checkPermissions(activity));

        // Points the public directory at the shadow's external storage so the returned file's path
        // can be compared.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File image = CameraUtils.getOutputMediaFile(CameraUtils.MEDIA_TYPE_IMAGE);
        // The test expects a name of IMG_, eight digits, an underscore, six digits and .jpg, in a
        // folder under Pictures.
        assertTrue(image.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                image.getParentFile().getParentFile());
        assertTrue(CameraUtils.getOutputMediaFileUri(activity, image).toString()
                .startsWith("content://com.belbevo.visitor_gcisf.provider/"));
        // The test expects media type 9 to give null.
        assertNull(CameraUtils.getOutputMediaFile(9));
    }

    private void launch(String serverUrl) {
        if (serverUrl != null) {
            // The preferences need init before ServerData saves into them. Because this URL is
            // then non-null, HomeActivity keeps it instead of the default.
            PreferenceService.getInstance().init(RuntimeEnvironment.getApplication());
            ServerData.getInstance().saveServerUrl(serverUrl);
        }
        // setup() takes the activity through create, start and resume, so HomeFragment's views
        // exist on return.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private EditText mobile() {
        return activity.findViewById(R.id.etMobile);
    }

    /** Clicks the view, waits for the server's answer to reach the UI thread and gives the list's rows. */
    private List<String> click(int id) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        activity.findViewById(id).performClick();
        looper.idle();
        // Polls up to 200 times at 10 ms, about two seconds, while the main looper has nothing
        // queued. The loop stops once the worker's post arrives, and the idle below then runs
        // showRows.
        for (int i = 0; i < 200 && looper.isIdle(); i++) {
            Thread.sleep(10);
        }
        looper.idle();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are read by binding a holder for each position, so they come from the adapter's
            // data whether or not the list has laid out its children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView).getText().toString());
        }
        return rows;
    }
}
