/*
 * Runs MainActivity under Robolectric against a MockWebServer that answers the three API paths
 * with fixed JSON, then reads the lists, taps rows and checks what shows up, what is copied,
 * shared or opened, and what is toasted. Each test starts the server before and stops it after,
 * and starts the activity through Launch.startAndWait, which steps the main looper until the
 * status, category and more-apps lists have adapters or a toast appears. The field code sets the
 * HTTP status of every known path, so a test changes it before starting the activity.
 */
package com.brisania.goodlifequotes;

import static com.brisania.goodlifequotes.Launch.idle;
import static com.brisania.goodlifequotes.Launch.startAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class MainActivityTest {

    /**
     * Three statuses, the third an empty object so its text is null; three home apps whose
     * downloads are "500", empty and missing, with a link only on the first.
     */
    private static final String STATUS = "{\"status\":[{\"status\":\"Be kind\"},{\"status\":\"Stay calm\"},{}],"
            + "\"home_apps\":[{\"name\":\"A\",\"downloads\":\"500\",\"link\":\"https://a.test\"},"
            + "{\"name\":\"B\",\"downloads\":\"\"},{\"name\":\"C\"}]}";
    /**
     * "Love" has no status key, and "Hope" at position 1 has one status, the one a category tap is
     * expected to list.
     */
    private static final String CATEGORY = "{\"category\":[{\"category_name\":\"Love\"},"
            + "{\"category_name\":\"Hope\",\"status\":[{\"status\":\"Hope wins\"}]}]}";
    private static final String APPS = "{\"apps\":[{\"name\":\"M\",\"desc\":\"More\",\"link\":\"https://m.test\"}]}";

    private final MockWebServer server = new MockWebServer();
    private int code = 200;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Known paths are matched by suffix, so any base path in front of them works; any
                // other path gets 404.
                String path = request.getPath();
                String body = path.endsWith("/getStatus.php") ? STATUS
                        : path.endsWith("/getOtherStatus.php") ? CATEGORY
                        : path.endsWith("/apps.php") ? APPS : null;
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setResponseCode(code).setBody(body);
            }
        });
        // A fixed port, since MainActivity reads its base URL from its resources rather than from
        // the test; a port already in use makes start throw.
        server.start(8080);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so positions used here
     * must be on screen in the tall w411dp-h900dp window.
     */
    private static TextView text(Activity activity, int listId, int position, int viewId) {
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static void click(Activity activity, int listId, int position, int viewId) {
        list(activity, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /**
     * Taps "Hope" at grid position 1, then idles so the status list below gets that category's
     * adapter.
     */
    private static MainActivity startWithCategory() throws Exception {
        MainActivity activity = startAndWait();
        click(activity, R.id.rvCategory, 1, R.id.inf_category_ll_parent);
        idle(2);
        return activity;
    }

    @Test
    public void startFillsEveryList() throws Exception {
        MainActivity activity = startAndWait();
        // Each count of 3 includes the empty status or app entry, so entries with missing keys are
        // still shown.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, list(activity, R.id.rvStatus).getAdapter().getItemCount());
        assertEquals(3, list(activity, R.id.rvHomeApps).getAdapter().getItemCount());
        assertEquals(2, list(activity, R.id.rvCategory).getAdapter().getItemCount());
        assertEquals("Hope", text(activity, R.id.rvCategory, 1, R.id.inf_category_tv_category_name).getText().toString());
        assertEquals("More", text(activity, R.id.rvMoreApps, 0, R.id.tvAppDesc).getText().toString());
        // The category status list stays empty until a category is tapped.
        assertNull(list(activity, R.id.rvOtherStatus).getAdapter());
    }

    @Test
    public void statusesAreNumberedShownInThePagerAndARowTapMovesIt() throws Exception {
        MainActivity activity = startAndWait();
        // Rows are numbered from 1: position 1 shows "2.".
        assertEquals("2.", text(activity, R.id.rvStatus, 1, R.id.inf_status_tv_index).getText().toString());
        assertEquals("Stay calm", text(activity, R.id.rvStatus, 1, R.id.inf_status_tv_status).getText().toString());
        // A status with no text shows as an empty string.
        assertEquals("", text(activity, R.id.rvStatus, 2, R.id.inf_status_tv_status).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("Be kind", ((TextView) pager.getChildAt(0).findViewById(R.id.inf_status_tv_status)).getText().toString());
        // A tap on status row 1 moves the pager to page 1.
        click(activity, R.id.rvStatus, 1, R.id.inf_category_ll_parent);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void copyPutsTheStatusOnTheClipboard() throws Exception {
        MainActivity activity = startWithCategory();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        click(activity, R.id.rvStatus, 1, R.id.inf_status_iv_copy);
        assertEquals("Stay calm", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied", ShadowToast.getTextOfLatestToast());
        // Category rows copy their own status text, not the home list's.
        click(activity, R.id.rvOtherStatus, 0, R.id.inf_status_iv_copy);
        assertEquals("Hope wins", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheStatusAndForACategoryTheStoreLink() throws Exception {
        MainActivity activity = startWithCategory();
        click(activity, R.id.rvStatus, 0, R.id.inf_status_iv_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Be kind", share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, R.id.rvOtherStatus, 0, R.id.inf_status_iv_share);
        // Sharing from a category row appends two newlines, a space and a store link to the
        // status, while a home status row shares just its text.
        assertEquals("Hope wins\n\n https://play.google.com/store/apps/details?id=com.example.statusapp",
                shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingThePagerBackgroundLoadsAnotherImage() throws Exception {
        MainActivity activity = startAndWait();
        ImageView background = ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0)
                .findViewById(R.id.inf_status_pager_iv_bg);
        Object before = background.getDrawable();
        assertNotNull(before);
        background.performClick();
        assertNotNull(background.getDrawable());
        // A tap must put a new drawable object on the background, not keep the same one.
        assertNotSame(before, background.getDrawable());
    }

    @Test
    public void aCategoryTapListsItsStatusesAndARowTapToastsIt() throws Exception {
        MainActivity activity = startWithCategory();
        assertEquals(1, list(activity, R.id.rvOtherStatus).getAdapter().getItemCount());
        assertEquals("1.", text(activity, R.id.rvOtherStatus, 0, R.id.inf_status_tv_index).getText().toString());
        // A category row tap toasts its status text.
        click(activity, R.id.rvOtherStatus, 0, R.id.inf_category_ll_parent);
        assertEquals("Hope wins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appRowsOpenTheirLinks() throws Exception {
        MainActivity activity = startAndWait();
        // Home-app rows and more-app rows both open their item's link with ACTION_VIEW, and the
        // data string is the link as given.
        click(activity, R.id.rvHomeApps, 0, R.id.llMoreAppsParent);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://a.test", view.getDataString());
        click(activity, R.id.rvMoreApps, 0, R.id.parent);
        assertEquals("https://m.test", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadsLabelFallsBackWhenTheCountIsEmptyOrMissing() throws Exception {
        MainActivity activity = startAndWait();
        assertEquals("500+ downloads", text(activity, R.id.rvHomeApps, 0, R.id.tvAppDownloads).getText().toString());
        // An empty downloads value and a missing one both fall back to "10000+ downloads".
        assertEquals("10000+ downloads", text(activity, R.id.rvHomeApps, 1, R.id.tvAppDownloads).getText().toString());
        assertEquals("10000+ downloads", text(activity, R.id.rvHomeApps, 2, R.id.tvAppDownloads).getText().toString());
    }

    @Test
    public void aServerErrorOrNoServerIsToasted() throws Exception {
        // Set before starting, so all three calls get 500 and nothing is shown.
        code = 500;
        MainActivity activity = startAndWait();
        assertEquals("Server error 500", ShadowToast.getTextOfLatestToast());
        assertNull(list(activity, R.id.rvStatus).getAdapter());
        // With the server gone, the connection fails, so onFailure toasts instead of onResponse.
        server.shutdown();
        // Cleared so the toast checked below can only come from the second start.
        ShadowToast.reset();
        startAndWait();
        assertEquals("Could not reach the server", ShadowToast.getTextOfLatestToast());
    }
}
