package com.evtaria.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start: launches the app as Android would (the manifest's Application, then its launcher
 * activity) with the backend stand-in running, lets the main looper run until the screen has
 * loaded, prints the texts on screen and writes a screenshot to target/start.png. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend starts before launch and is stopped in the finally block even if launch
        // throws.
        BackendServer backend = BackendServer.start();
        try {
            launch();
        } finally {
            backend.stop();
        }
    }

    private void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity of this package; throws if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> activityClass =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the activity visible, so the decor is laid
        // out and has a size for the bitmap.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // The screen's requests are answered on other threads: let the looper run while they come.
        for (int i = 0; i < 30; i++) {
            // idleFor advances the looper's clock by 100 ms and runs what is due, while sleep
            // gives the request threads real time. Over 30 rounds that is 3 s of looper time and
            // about 1.5 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activityClass.getName() + " shows:");
        printTexts(decor);
        // createBitmap throws on a zero width or height, so this needs a laid-out decor.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped along with everything under it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
