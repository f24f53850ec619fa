/*
 * Resolves the app's launcher activity through the package manager and starts it with the same
 * MAIN intent a launcher would send. It then prints the backend address and the screen's visible
 * texts, and under native graphics also renders the decor view into a PNG file.
 */
package cn.velneria.children;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import cn.velneria.children.api.ApiUrls;

/**
 * Starts the app from its launcher activity, as a user's tap on its icon does, and prints what the
 * screen shows; with Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, x86_64 only)
 * it also writes a PNG of it to target/launch.png. Run by the README's start command, not by the
 * test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match for this package; get(0) throws if the manifest declares
        // none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Idling the main looper runs everything the activity posted while starting, so the
        // printed texts reflect the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();

        System.out.println("Backend: " + ApiUrls.PATH_URL);
        System.out.println("Screen " + type.getName() + " shows:");
        for (String text : AppTest.texts(screen)) {
            System.out.println("  " + text);
        }
        // Only native graphics draws real pixels, so the capture is skipped in other modes.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist.
            File png = new File("target/launch.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so quality 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG of the screen: " + png.getAbsolutePath());
        }
    }
}
