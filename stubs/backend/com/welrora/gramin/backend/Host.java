package com.welrora.gramin.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, not app code: what a device does for the app under Robolectric. It starts the
 * backend stand-in and points the app's settings at it, launches the manifest's launcher activity,
 * follows the activities the app starts (delivering results to those that asked for one), lets the
 * main looper and the network run, taps views, and reads the screen's visible texts. Used by the
 * start runner (Start) and the tests.
 */
public class Host {

    public final Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** The result of the last activity that finished: its code and data. */
    public int lastResultCode;
    public Intent lastResultData;
    /** Intents the app sent outside itself (share, browser, store, pickers), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    private final List<Uri> picks = new ArrayList<>();

    public Host() throws Exception {
        backend = Backend.start();
        System.setProperty("gramin.api.url", backend.apiUrl());
        System.setProperty("gramin.weather.url", backend.weatherUrl());
        SeedGeocoder.use(backend);
        installContentProviders();
        provideSharedStorage();
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
    }

    /** The next file a picker (an implicit intent started for a result) hands back, as a device's gallery would. */
    public void willPick(java.io.File file) {
        picks.add(Uri.fromFile(file));
    }

    /** A device creates the content providers of the manifest when the app starts; Robolectric leaves that to the host. */
    @SuppressWarnings("unchecked")
    private static void installContentProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (info.providers == null) return;
        for (ProviderInfo p : info.providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    /**
     * A device's shared storage is /storage/emulated/0, the external storage directory, and holds a
     * Download folder. Here /storage/emulated/0 links to Robolectric's external storage directory,
     * which gets that folder.
     */
    private static void provideSharedStorage() throws IOException {
        File external = Environment.getExternalStorageDirectory();
        new File(external, Environment.DIRECTORY_DOWNLOADS).mkdirs();
        Path device = Paths.get("/storage/emulated/0");
        Files.createDirectories(device.getParent());
        Files.deleteIfExists(device);
        Files.createSymbolicLink(device, external.toPath());
    }

    public void stop() {
        backend.stop();
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and follows what it starts. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        return start(main, -1);
    }

    /** Starts an activity as the app would, then follows what it starts. */
    public Activity start(Intent intent, int requestCode) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        requestCodes.add(requestCode);
        intents.add(intent);
        return settle();
    }

    /** The activity on top. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the main looper and the network run (about three seconds of the app's clock), then
     * follows started and finished activities until the screen is still.
     */
    public Activity settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 20; round++) {
            // about 2.5 s of the app's clock (delayed steps run), also after the last thread the app
            // started ends, then until nothing is asked of the backend for 100 ms
            int quiet = 0;
            int until = 25;
            for (int i = 0; i < 300 && (i < until || quiet < 10); i++) {
                Thread.sleep(10);
                main.idleFor(Duration.ofMillis(100));
                if (i % 5 == 4) frame();
                if (appThreadRunning()) until = i + 25;
                quiet = backend.busy() ? 0 : quiet + 1;
            }
            if (!follow()) break;
        }
        return current();
    }

    /** Whether a plain thread that the app started (new Thread, named Thread-n) is still at work, such as a geocoder lookup. */
    private static boolean appThreadRunning() {
        Thread[] threads = new Thread[Thread.activeCount() + 8];
        int n = Thread.currentThread().getThreadGroup().enumerate(threads);
        for (int i = 0; i < n; i++) {
            if (threads[i].isAlive() && threads[i].getName().matches("Thread-\\d+")) return true;
        }
        return false;
    }

    /** Draws the top window, as a device does each frame: scrolls and animations driven from drawing move on. */
    private void frame() {
        Activity top = current();
        if (top != null && !top.isFinishing() && top.getWindow().getDecorView().isDirty()) {
            top.getWindow().getDecorView().draw(new Canvas());
        }
    }

    private boolean follow() throws Exception {
        Activity top = current();
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        if (next != null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.intent.getComponent() != null) {
            start(next.intent, next.requestCode);
            return true;
        }
        if (next != null) {
            outside.add(next.intent);
            if (next.requestCode >= 0 && !picks.isEmpty()) {
                shadowOf(top).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(picks.remove(0)));
            }
            return true;
        }
        if (top != null && top.isFinishing()) {
            int i = stack.size() - 1;
            ActivityController<? extends Activity> done = stack.remove(i);
            int requestCode = requestCodes.remove(i);
            Intent startedWith = intents.remove(i);
            int resultCode = shadowOf(done.get()).getResultCode();
            Intent data = shadowOf(done.get()).getResultIntent();
            lastResultCode = resultCode;
            lastResultData = data;
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                if (requestCode >= 0) shadowOf(back.get()).receiveResult(startedWith, resultCode, data);
                back.restart().resume();
            }
            return !stack.isEmpty();
        }
        return false;
    }

    /** Taps the view with this id name, or else the visible view showing this text (or its clickable parent). */
    public Activity tap(String idOrText) throws Exception {
        View v = find(idOrText);
        if (v == null) throw new IllegalArgumentException("Nothing to tap: " + idOrText + "\n" + screen());
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (target.isClickable()) {
            target.performClick();
        } else {
            // nothing clickable holds it (a label over a button): touch its centre, as a finger would
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f;
            float y = at[1] + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        return settle();
    }

    /** Types text into the EditText with this id name. */
    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** The view with this id name in the top dialog or activity, or else the visible TextView showing this text. */
    public View find(String idOrText) {
        for (View root : roots()) {
            int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
            v = byText(root, idOrText);
            if (v != null) return v;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of the top dialog and activity, one per line, with the id where there is one. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = current();
        b.append("=== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) b.append("  [toast] ").append(toast).append('\n');
        for (View root : roots()) {
            // a tall window, so that nothing is below the fold; pages beside the shown one stay out of sight
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            walk(root, b, new Rect(0, 0, 1080, 10000));
        }
        return b.toString();
    }

    /** Visits the views that are shown and lie within clip (their parents' bounds, in window coordinates). */
    private static void walk(View v, StringBuilder b, Rect clip) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        if (v.getVisibility() != View.VISIBLE || !bounds.intersect(clip)) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            if (text.isEmpty() && v instanceof EditText && t.getHint() != null) text = "(hint) " + t.getHint();
            if (!text.isEmpty()) {
                String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
                b.append("  ").append(v.getClass().getSimpleName()).append(id).append(": ").append(text.replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), b, bounds);
        }
    }
}
