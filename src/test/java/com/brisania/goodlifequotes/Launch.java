package com.brisania.goodlifequotes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app here, where Robolectric is the device: MainActivity against the running API server
 * (stubs/ApiServer.java), then prints each visible text and writes a screenshot to target/screen.png.
 * Not a test (mvn test skips it): run it with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h900dp")
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = startAndWait();
        idle(40); // the icons arrive in the background
        if (ShadowToast.getLatestToast() != null)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /** Starts MainActivity and waits until its three calls have filled the lists or a toast says why not. */
    static MainActivity startAndWait() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] lists = {R.id.rvStatus, R.id.rvCategory, R.id.rvMoreApps};
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle(1);
            boolean filled = true;
            for (int id : lists)
                filled &= ((RecyclerView) activity.findViewById(id)).getAdapter() != null;
            if (filled || ShadowToast.getLatestToast() != null) break;
        }
        idle(2);
        return activity;
    }

    /** Runs the main thread's tasks and lays out the views, for steps of 50 ms. */
    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
