package com.draritro.quotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric plays the phone. It launches the app as the launcher does, lets the
 * splash's 5 seconds pass, opens the screen the splash started and writes a PNG of each screen
 * into target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-hdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.draritro.quotes");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        snap(splash, "splash.png");
        for (int i = 0; i < 50; i++) { // 5 seconds, in real time so that the sync can reach the server
            // Real sleep lets the server reply arrive, while idleFor moves the main looper clock,
            // so 50 × 100 ms reaches the splash's 5000 ms start of the next screen.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String sync = new SharedPreferenceManager(splash).getSyncData();
        System.out.println("Sync reply kept: " + (sync.isEmpty() ? "none (is the server replacement running?)" : sync));
        // Opens the screen with the very intent the splash started, as the phone would.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        snap(main, "main.png");
    }

    static void snap(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view, where 360×760 dp at hdpi (1.5×) gives 540×1140 pixels; NATIVE
        // graphics mode draws real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // Creates target/screens on the first run; later runs overwrite the PNG.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file.getAbsolutePath());
    }
}
