/*
 * Drives each secondary screen of the app under Robolectric. Each test launches the home page and
 * opens a screen through a numbered row of the home menu. It then checks the screen against the
 * line-per-entry text files it reads and writes, the intents it starts and the toasts it shows.
 * History and bookmarks are seeded by writing those files before the screen opens. Downloads are
 * seeded by a real file in the download folder. Settings are checked across two openings and on a
 * later browser page, and back buttons are checked with a handcrafted intent per screen.
 */
package com.zallalio.wsss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** The screens behind the menus: history, bookmarks, downloads, settings and the storage permission, and their back buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Opens a screen from the home page's menu. */
    static <T extends Activity> T fromHome(int row) {
        // The row index is a position in the home menu's Recycler7 list. The generic return type
        // lets callers assign straight to the expected screen class, so a wrong row fails with a
        // ClassCastException at the caller's assignment.
        MainActivity home = App.launch();
        App.row(home.findViewById(R.id.Recycler7), row).performClick();
        return App.next(home);
    }

    @Test
    public void historyListsOpensDeletesAndEmpties() throws Exception {
        // The three files are parallel, so line i of each describes the same visit and they must
        // stay the same length. The list shows them newest first, which is why row 0 is C and row
        // 2 is A.
        App.write("webviewtitles.txt", "A", "B", "C");
        App.write("webviewurls.txt", "https://a/", "https://b/", "https://c/");
        App.write("webviewtimes.txt", "2024-01-01 00:00:01", "2024-01-01 00:00:02", "2024-01-01 00:00:03");
        history screen = fromHome(2);
        RecyclerView list = screen.recyclerView;
        // A row's text joins title, URL and time with single spaces.
        assertEquals("C https://c/ 2024-01-01 00:00:03", App.text(list, 0));
        App.row(list, 2).performClick();
        // Tapping row 2 opens the oldest entry, A, passing its URL as the ques extra. The
        // following null proves the tap started exactly one activity.
        assertEquals("https://a/", shadowOf(screen).getNextStartedActivity().getStringExtra("ques"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Long-pressing row 1 (B) raises a confirm dialog. btn_neg cancels, so all three URLs
        // remain. btn_pos removes that line from all three files together, and the list refreshes
        // so A moves up to row 1.
        App.longPress(list, 1, R.id.btn_neg);
        assertEquals(3, App.lines("webviewurls.txt").size());
        App.longPress(list, 1, R.id.btn_pos);
        assertEquals(Arrays.asList("A", "C"), App.lines("webviewtitles.txt"));
        assertEquals(Arrays.asList("https://a/", "https://c/"), App.lines("webviewurls.txt"));
        assertEquals(Arrays.asList("2024-01-01 00:00:01", "2024-01-01 00:00:03"), App.lines("webviewtimes.txt"));
        assertEquals("A https://a/ 2024-01-01 00:00:01", App.text(list, 1));

        // 清空 asks for its own confirmation and then empties every file. The test expects a fresh
        // history screen to be started, which toasts 暂无历史记录 on finding no entries.
        App.click(screen, "清空");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(Collections.emptyList(), App.lines("webviewurls.txt"));
        assertEquals(Collections.emptyList(), App.lines("webviewtimes.txt"));
        history emptied = App.next(screen);
        assertEquals("暂无历史记录", ShadowToast.getTextOfLatestToast());
        // This history was opened without a tempurl extra and 返回 leads to MainActivity. Compare
        // backButtonsReturnToTheRememberedPage, where the extra sends it to webview instead.
        App.click(emptied, "返回");
        assertEquals(MainActivity.class, App.next(emptied).getClass());
    }

    @Test
    public void bookmarksListNewestFirstAndDelete() throws Exception {
        // Row 5 opens bookmarks. With no files yet it only toasts, so the screen is reopened after
        // the parallel title and URL files are written.
        collect screen = fromHome(5);
        assertEquals("暂无收藏的网页", ShadowToast.getTextOfLatestToast());
        App.write("webviewcollecttitle.txt", "A", "B");
        App.write("webviewcollecturl.txt", "https://a/", "https://b/");
        screen = fromHome(5);
        // Only the title is shown, and the last line written (B) comes first.
        assertEquals("B", App.text(screen.recyclerView, 0));
        // Confirming the delete on row 0 removes B, the last line, from both files. The remaining
        // row 0 is then A, which opens its URL.
        App.longPress(screen.recyclerView, 0, R.id.btn_pos);
        assertEquals(Arrays.asList("A"), App.lines("webviewcollecttitle.txt"));
        assertEquals(Arrays.asList("https://a/"), App.lines("webviewcollecturl.txt"));
        App.row(screen.recyclerView, 0).performClick();
        assertEquals("https://a/", shadowOf(screen).getNextStartedActivity().getStringExtra("ques"));
    }

    @Test
    public void downloadsOpenInTheViewerAndDelete() throws Exception {
        // Row 4 opens downloads. The first opening finds no files and toasts; then a two-byte file
        // is placed under 腕上搜索下载 and the screen is reopened to list it.
        download screen = fromHome(4);
        assertEquals("暂无下载的文件", ShadowToast.getTextOfLatestToast());
        File file = App.file("腕上搜索下载/a.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2});
        screen = fromHome(4);
        App.row(screen.recyclerView, 0).performClick();
        // The viewer intent must carry a content URI. Reading it back through the screen's own
        // ContentResolver proves the URI resolves to the file's two bytes.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("a.txt"));
        assertArrayEquals(new byte[] {1, 2}, screen.getContentResolver().openInputStream(view.getData()).readAllBytes());

        // Confirming the delete both removes the file from disk and empties the adapter.
        App.longPress(screen.recyclerView, 0, R.id.btn_pos);
        assertFalse(file.exists());
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void settingsAreRestoredStoredAndHonoured() {
        // Row 7 opens Settings, and on a fresh install radioButton is the checked one.
        Settings settings = fromHome(7);
        assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.radioButton)).isChecked());
        // The choices are changed, the screen is left via 返回 and then reopened. This proves they
        // were stored and restored, not just kept in the views.
        settings.findViewById(R.id.switch1).performClick();
        settings.findViewById(R.id.switch2).performClick();
        settings.findViewById(R.id.radioButton5).performClick();
        App.click(settings, "返回");
        assertEquals(MainActivity.class, App.next(settings).getClass());

        settings = fromHome(7);
        assertTrue(((Switch) settings.findViewById(R.id.switch1)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.switch2)).isChecked());
        assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.radioButton5)).isChecked());
        // The same choices must reach a new browser page. The search for 天气 goes to the Google
        // search URL, and the two switches show up as JavaScript disabled and network images
        // blocked.
        webview page = WebviewTest.open("天气");
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://www.google.com/search?q="));
        assertFalse(page.webView.getSettings().getJavaScriptEnabled());
        assertTrue(page.webView.getSettings().getBlockNetworkImage());
    }

    @Test
    public void backButtonsReturnToTheRememberedPage() {
        // Each pair names an activity class and its back button's label. Every screen gets the
        // same intent: a tempurl plus empty url and title lists.
        String[][] screens = {{"history", "返回"}, {"collect", "返回"}, {"download", "返回"}, {"more_tab", "返回"}, {"varvity", "返回"}, {"Settings", "返回"}};
        for (String[] screen : screens) {
            Intent intent = new Intent().setClassName("com.zallalio.wsss", "com.zallalio.wsss." + screen[0]).putExtra("tempurl", "https://p/")
                    .putExtra("url", new java.util.ArrayList<String>()).putExtra("title", new java.util.ArrayList<String>());
            Activity activity = App.start(intent);
            App.click(activity, screen[1]);
            // Every back button is expected to start webview and hand the remembered tempurl over
            // as ques.
            Intent back = shadowOf(activity).getNextStartedActivity();
            assertEquals(webview.class.getName(), back.getComponent().getClassName());
            assertEquals("https://p/", back.getStringExtra("ques"));
        }
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotGranted() {
        // A first launch with nothing granted must request both read and write external storage.
        // After only write is granted, a new launch requests nothing, so write permission alone
        // satisfies the check.
        MainActivity home = App.launch();
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = App.launch();
        assertNull(shadowOf(home).getLastRequestedPermission());
    }
}
