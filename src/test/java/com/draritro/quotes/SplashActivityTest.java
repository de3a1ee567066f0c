/*
 * Robolectric tests for app launch. They check that the splash screen shows its title and opens
 * the main screen after five seconds, and that the first launch stores the bundled quotes. They
 * also check that a sync reply from a local server process is kept and then stored at the next
 * launch, and that old data is wiped only once. Each test drives launches through launch(), then
 * reads the database and preferences directly. A test that expects a sync reply must call
 * startServer() first and destroy that process afterwards.
 */
package com.draritro.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Its ids are all above the bundled ones, so a max quote id of 99 shows that this row
     * survived.
     */
    private static final String OLD_QUOTE = "{\"qid\":99,\"quote\":\"Old\",\"aid\":9,\"author\":\"Old\",\"cid\":9,\"category\":\"Old\"}";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferenceManager prefs = new SharedPreferenceManager(context);
    private final DatabaseHelper db = new DatabaseHelper(context);

    @Before
    public void runSyncInPlace() {
        // The sync's AsyncTask runs inside execute(), so its result is there when the launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The launch intent is checked against SplashActivity first, so a wrong launcher entry fails
     * here. setup() then runs the activity up to resumed, including its sync.
     */
    static SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.draritro.quotes");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    // Starts the quotes server replacement of stubs/ and waits until it listens.
    static Process startServer() throws Exception {
        Process server = new ProcessBuilder("python3", "stubs/quotes_server.py").inheritIO().start();
        // Polls port 80 up to 100 times, 100 ms apart (about ten seconds), and returns at the
        // first successful connect.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return server;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        // Kills the process on timeout so it does not outlive the failed test.
        server.destroy();
        throw new AssertionError("the quotes server replacement did not start");
    }

    @Test
    public void launchShowsSplashThenOpensMainAfterFiveSeconds() {
        SplashActivity splash = launch();
        // Root of the splash layout, whose second child is expected to be the title text.
        ViewGroup splashpage = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Quotes", ((TextView) splashpage.getChildAt(1)).getText().toString());
        // At 4900 ms nothing has started yet. The next 100 ms reaches the 5000 ms mark, where the
        // delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchStoresBundledQuotesAndTheirIds() {
        launch();
        // The bundled set has five quotes, with author ids up to 4 and category ids up to 3.
        assertEquals(5, db.getQuoteMaxId());
        assertEquals(5, prefs.getMaxIdQuote());
        assertEquals(4, prefs.getMaxIdAuth());
        assertEquals(3, prefs.getMaxIdCat());
        assertEquals(1, db.getQuoteOfDay("2026-12-12").size());
    }

    @Test
    public void syncReplyIsKeptAndStoredAtTheNextLaunch() throws Exception {
        Process server = startServer();
        try {
            launch();
            // The first launch only keeps the reply; its quotes are not inserted yet, so the max
            // id stays 5.
            assertTrue(prefs.getSyncData().contains("\"qid\": 8"));
            assertEquals(5, db.getQuoteMaxId());
            // The second launch inserts the kept reply, raising the ids to 8, 6 and 4.
            launch();
            assertEquals(8, db.getQuoteMaxId());
            assertEquals(8, prefs.getMaxIdQuote());
            assertEquals(6, prefs.getMaxIdAuth());
            assertEquals(4, prefs.getMaxIdCat());
            // Nothing newer on the server: the next launches change nothing.
            assertEquals("{\"data\": []}", prefs.getSyncData());
            launch();
            assertEquals(8, prefs.getMaxIdQuote());
            assertEquals(8, db.getQuoteMaxId());
        } finally {
            server.destroy();
            // Waiting frees port 80 before another test starts a server.
            server.waitFor();
        }
    }

    @Test
    public void syncStoresNothingWhenServerUnreachableOrOffline() throws Exception {
        launch();
        assertEquals("", prefs.getSyncData());
        Process server = startServer();
        try {
            // With no active network, the launch skips the sync even though the server is
            // listening.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            launch();
            assertEquals("", prefs.getSyncData());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void resetDeletesStoredDataOnlyOnce() throws Exception {
        db.insertData(new JSONArray("[" + OLD_QUOTE + "]"));
        prefs.setSyncData("{\"data\":[" + OLD_QUOTE + "]}");
        // The launch deletes both the old row and the kept reply, sets the flag to 1 and reloads
        // the bundled five quotes.
        launch();
        assertEquals(1, prefs.getTagDeleteAllDataFlag());
        assertEquals(5, db.getQuoteMaxId());
        assertEquals(5, prefs.getMaxIdQuote());

        db.insertData(new JSONArray("[" + OLD_QUOTE + "]"));
        // With the flag already set, nothing is deleted again, so the old row's id 99 remains.
        launch();
        assertEquals(99, db.getQuoteMaxId());
    }
}
