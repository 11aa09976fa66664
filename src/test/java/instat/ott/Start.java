package instat.ott;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ottserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the replacement server on 127.0.0.1, launches the app through
 * its manifest's launcher intent under Robolectric, waits for the main looper and the network
 * calls, prints the activity shown and the texts on screen, writes target/start-screen.png and
 * stops the server. Run with `mvn test -Dtest=Start` (surefire leaves it out of the default run),
 * or from main() through JUnitCore. Optional: -Dstart.port=8080 (0 = any free port).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // The app's schedulers keep threads alive: leave explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("ott.server", "http://127.0.0.1:" + server.port() + "/");
        System.out.println("Replacement server on http://127.0.0.1:" + server.port() + "/");
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = launch(intent);
            // Each activity the one shown starts in turn (LaunchActivity hands over to the tabs when
            // a session exists); a few hops at most.
            for (int hop = 0; hop < 3; hop++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) break;
                activity = launch(next);
            }

            View screen = topWindow(activity);
            System.out.println("Activity shown: " + activity.getClass().getName());
            System.out.println("Texts on screen:");
            for (String text : texts(screen, new ArrayList<>())) System.out.println("  " + text);

            File png = new File("target/start-screen.png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        // Settled when a next activity is asked for, or the screen stops changing for a while.
        int[] last = {-1};
        long[] stableSince = {System.currentTimeMillis()};
        TestSupport.settle(() -> {
            if (shadowOf(activity).peekNextStartedActivity() != null) return true;
            int shown = texts(topWindow(activity), new ArrayList<>()).hashCode();
            if (shown != last[0]) {
                last[0] = shown;
                stableSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - stableSince[0] > 1500;
        });
        return activity;
    }

    /**
     * The decor view of a full-screen dialog on top, if one shows, else the activity's.
     */
    private static View topWindow(Activity activity) {
        if (activity instanceof FragmentActivity) {
            View dialog = dialogView(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            if (dialog != null) return dialog;
        }
        return activity.getWindow().getDecorView();
    }

    private static View dialogView(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) return d.getWindow().getDecorView();
            }
            View child = dialogView(f.getChildFragmentManager().getFragments());
            if (child != null) return child;
        }
        return null;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            boolean hidden = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
            out.add("[" + (edit.getText().length() == 0 ? edit.getHint() : hidden ? "\u2022\u2022\u2022" : edit.getText()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }
}
