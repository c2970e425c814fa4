/*
 * The start: plays the phone for EasyShop in Robolectric, the app's host here. It starts the local
 * server replacement (LocalServer), points the app's setting at it, launches the manifest's launcher
 * activity, grants what the permission dialog asks when its button is pressed and follows the splash
 * to the screen it opens. Then it plays the user's steps, if any are given (-Dsteps="a;b;..."):
 *   tap:TEXT        taps the shown view with that text or hint (in the dialog, when one shows)
 *   tap:#ID         taps the view with the resource id ID
 *   type:ID=TEXT    types TEXT into the view with the resource id ID
 *   search:ID       presses the keyboard's search key in the view with the resource id ID
 *   scroll:ID       scrolls the shown view with the resource id ID to its end, as a finger would
 *   back            presses the back key
 * After each step, and at the end, it prints the visible texts of the screen on top and the address
 * of a shown web page; at the end it saves a PNG of that screen as target/start.png. Run it with the
 * README's start command.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnemex.easyshop.util.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private ActivityController<? extends Activity> top;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private final Deque<Integer> requests = new ArrayDeque<>();
    private Toast toast;
    /**
     * The phone's screen: each frame is drawn into it through the window's hardware renderer, as on a
     * phone, so that scrolling and reveal animations go on.
     */
    private final Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

    @Test
    public void start() throws Exception {
        LocalServer server = new LocalServer(new File("stubs/data"));
        Application app = RuntimeEnvironment.getApplication();
        SettingManager.getInstance().putString("api_base_url", server.start());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        top = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog && dialog.isShowing()) {
            ((MaterialDialog) dialog).getActionButton(DialogAction.NEUTRAL).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(top.get()).getLastRequestedPermission();
            shadowOf(top.get()).getNextStartedActivityForResult();
            shadowOf(top.get()).getNextStartedActivity();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            top.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        follow();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                play(step.trim());
                follow();
                show("after " + step.trim());
            }
        }
        show("screen");
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath() + " ==");
        server.stop();
    }

    private void play(String step) {
        Activity activity = top.get();
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("tap:")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            View view = arg.startsWith("#") ? activity.findViewById(id(arg.substring(1))) : find(layout(root), arg);
            if (view == null) {
                throw new IllegalArgumentException("nothing shown to tap: " + arg);
            }
            if (view.getParent() instanceof AdapterView && !view.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("type:")) {
            String[] idText = arg.split("=", 2);
            ((TextView) activity.findViewById(id(idText[0]))).setText(idText[1]);
        } else if (step.startsWith("search:")) {
            ((TextView) activity.findViewById(id(arg))).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (step.startsWith("scroll:")) {
            View view = byId(layout(activity.getWindow().getDecorView()), id(arg));
            if (view == null) {
                throw new IllegalArgumentException("nothing shown to scroll: " + arg);
            }
            for (int i = 0; i < 100 && view.canScrollVertically(1); i++) {
                if (view instanceof AbsListView) {
                    ((AbsListView) view).scrollListBy(view.getHeight());
                } else {
                    view.scrollBy(0, view.getHeight());
                }
                layout(activity.getWindow().getDecorView());
            }
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Lets posted work and answers arrive, then moves to an opened screen or back from a closed one. */
    private void follow() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            layout(top.get().getWindow().getDecorView());
            PixelCopy.request(top.get().getWindow(), frame, result -> { }, new Handler(Looper.getMainLooper()));
        }
        Activity activity = top.get();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        if (next != null && next.intent.getComponent() != null) {
            below.push(top);
            requests.push(next.requestCode);
            top.pause().stop();
            top = Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), next.intent).setup();
            follow();
        } else if (next != null) {
            System.out.println("== asks the phone to open " + next.intent + " ==");
        } else if (activity.isFinishing() && !below.isEmpty()) {
            top.pause().stop().destroy();
            top = below.pop();
            int request = requests.pop();
            if (request >= 0) {
                ReflectionHelpers.callInstanceMethod(Activity.class, top.get(), "onActivityResult",
                        ClassParameter.from(int.class, request),
                        ClassParameter.from(int.class, shadowOf(activity).getResultCode()),
                        ClassParameter.from(Intent.class, shadowOf(activity).getResultIntent()));
            }
            top.restart().resume();
            follow();
        }
    }

    private int id(String name) {
        return top.get().getResources().getIdentifier(name, "id", top.get().getPackageName());
    }

    private void show(String title) {
        View root = layout(top.get().getWindow().getDecorView());
        System.out.println("== " + title + ": " + top.get().getClass().getSimpleName() + " ==");
        printTexts(root);
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            printTexts(layout(dialog.getWindow().getDecorView()));
        }
    }

    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        return root;
    }

    /** Shown, and inside the screen (not on a pager page beside it). */
    private static boolean shown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && at[0] < 480 && at[0] + view.getWidth() > 0 && at[1] < 800;
    }

    private static View find(View view, String text) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) {
            View clickable = view;
            while (clickable != null && !clickable.isClickable() && !(clickable.getParent() instanceof AdapterView)) {
                clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            }
            if (clickable != null) {
                return clickable;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View byId(View view, int id) {
        if (!shown(view)) {
            return null;
        } else if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view instanceof WebView && view.isShown()) {
            // The host gives a WebView no size, so only its visibility tells whether it shows.
            System.out.println("(web page: " + ((WebView) view).getUrl() + ")");
        }
        if (!shown(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            System.out.println("(error: " + ((TextView) view).getError() + ")");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
