/*
 * Drives Robolectric screens the way a user would: start from the launch intent, follow each
 * started intent to the next screen, lay out lists to reach their rows, and tap by visible text.
 * It also reads and writes files under wanssssettings on emulated storage, the folder webview
 * appends its history to.
 */
package com.zallalio.wsss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helpers: start screens as the app does and use them as a person would. */
final class App {
    private App() {
    }

    /** Starts the app the way the launcher does: the manifest's launch intent. */
    static MainActivity launch() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // start then fails.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zallalio.wsss");
        return (MainActivity) start(intent);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume and makes the window visible, so onCreate code
            // has already run when this returns.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that {@code from} started last, opened with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started screens in order. With none left it returns null and start fails.
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    static View row(RecyclerView list, int position) {
        // A tall exact size makes these short lists lay out every row, because
        // findViewHolderForAdapterPosition only finds rows that were laid out and returns null
        // otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position) {
        StringBuilder text = new StringBuilder();
        collectText(row(list, position), text);
        return text.toString().trim();
    }

    /**
     * Collects every TextView's text in depth-first order, each followed by a space that the
     * caller trims at the end.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the view on the screen whose text is exactly {@code text}. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the loop keeps only an exact
        // match and clicks the first one.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Long-presses a row, then taps a button (R.id.btn_pos or btn_neg) in the dialog it opens. */
    static void longPress(RecyclerView list, int position, int button) {
        row(list, position).performLongClick();
        // Takes the latest AlertDialog shown, which is the one the long press just opened.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
    }

    static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static void write(String name, String... lines) throws IOException {
        File file = file("wanssssettings/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.asList(lines));
    }

    static List<String> lines(String name) throws IOException {
        return Files.readAllLines(file("wanssssettings/" + name).toPath());
    }
}
