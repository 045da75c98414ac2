/*
 * Launches the home page from the manifest and follows its taps through to the screens they open.
 * Recent pages come from the three history files written beforehand, and settings come from taps
 * on the Settings and theme screens. Each check reads the resulting intent extras, window
 * brightness, row icons or background colours.
 */
package com.zallalio.wsss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home page: its menu and recent pages, search, night mode, the colour screens and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The resource id of the left compound drawable on the row's text, which is how a menu row
     * shows its icon.
     */
    static int icon(RecyclerView list, int position) {
        TextView row = (TextView) App.row(list, position).findViewById(R.id.textView);
        return shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void homeShowsMenuAndRecentPagesNewestFirst() throws Exception {
        // Line i of the three files is one visit, so Older is first and New second on disk.
        App.write("webviewtitles.txt", "Older", "New");
        App.write("webviewurls.txt", "https://old.example/", "https://new.example/");
        App.write("webviewtimes.txt", "2024-01-01 10:00:00", "2024-01-02 10:00:00");
        MainActivity home = App.launch();
        RecyclerView menu = home.findViewById(R.id.Recycler7);
        assertEquals(8, menu.getAdapter().getItemCount());
        assertEquals("夜间模式", App.text(menu, 3));
        assertEquals(R.drawable.sun, icon(menu, 3));
        RecyclerView recent = home.findViewById(R.id.recycler6);
        // Lets posted layout work run so the list has a size before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recent.getHeight() > 0);
        // The list shows the newest visit first, the reverse of the file order.
        assertEquals("New", App.text(recent, 0));
        assertEquals("Older", App.text(recent, 1));

        App.row(recent, 1).performClick();
        assertEquals("https://old.example/", shadowOf(home).getNextStartedActivity().getStringExtra("ques"));
    }

    @Test
    public void searchUsesTheChosenEngineAndOpensAddressesAsTyped() {
        MainActivity home = App.launch();
        // Row 7 opens Settings, where the second radio button selects the engine that search then
        // takes through the r2 branch.
        App.row(home.findViewById(R.id.Recycler7), 7).performClick();
        Settings settings = App.next(home);
        settings.findViewById(R.id.radioButton2).performClick();

        home = App.launch();
        EditText box = home.findViewById(R.id.editTextTextPersonName);
        box.setText("hello world");
        App.click(home, "搜索");
        webview page = App.next(home);
        // The space is encoded as %20, not +.
        assertEquals("https://cn.bing.com/search?q=hello%20world", shadowOf(page.webView).getLastLoadedUrl());

        box.setText("https://example.com/a?b=c");
        App.click(home, "搜索");
        // A typed address is passed on unchanged, query string included.
        assertEquals("https://example.com/a?b=c", shadowOf(home).getNextStartedActivity().getStringExtra("ques"));
    }

    @Test
    public void searchWithNoEngineChosenUsesTheFirst() {
        MainActivity home = App.launch();
        ((EditText) home.findViewById(R.id.editTextTextPersonName)).setText("天气");
        App.click(home, "搜索");
        // No stored engine means the default "r1" and the last branch. Each of the two characters
        // becomes three percent-escaped UTF-8 bytes.
        assertEquals("https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94",
                shadowOf(home).getNextStartedActivity().getStringExtra("ques"));
    }

    @Test
    public void nightRowDimsAtOnceAndEveryLaterScreen() {
        MainActivity home = App.launch();
        RecyclerView menu = home.findViewById(R.id.Recycler7);
        App.row(menu, 3).performClick();
        // Brightness drops on the open window at once, and the row's icon switches.
        assertEquals(0.01f, home.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(R.drawable.night, icon(menu, 3));
        App.row(menu, 2).performClick();
        // A screen opened afterwards reads the stored flag in its own onCreate and opens dimmed
        // too.
        history screen = App.next(home);
        assertEquals(0.01f, screen.getWindow().getAttributes().screenBrightness, 0f);

        App.row(menu, 3).performClick();
        // A negative value is BRIGHTNESS_OVERRIDE_NONE, the system's own level.
        assertTrue(home.getWindow().getAttributes().screenBrightness < 0);
        assertEquals(R.drawable.sun, icon(menu, 3));
    }

    @Test
    public void themeScreensColourTheHomePage() {
        MainActivity home = App.launch();
        App.row(home.findViewById(R.id.Recycler7), 6).performClick();
        varvity theme = App.next(home);
        App.click(theme, "主页背景");
        firstpagrcolor background = App.next(theme);
        // The blue choice ends up as "c5" and the green one below as "c9", which the home page
        // turns into colours when it is created.
        App.click(background, "蓝");
        assertEquals("应用成功", ShadowToast.getTextOfLatestToast());
        // Colour screens finish after applying, which returns to the theme screen.
        assertTrue(background.isFinishing());
        App.click(theme, "卡片颜色");
        boxcolor card = App.next(theme);
        App.click(card, "绿");
        assertTrue(card.isFinishing());

        // The theme screen was opened with tempurl "newtab", so its back button starts a fresh
        // home page that reads both colours in onCreate.
        App.click(theme, "返回");
        home = App.next(theme);
        assertEquals(ContextCompat.getColor(home, R.color.c5),
                ((ColorDrawable) home.findViewById(R.id.mainpage).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(home, R.color.c9),
                ((ColorDrawable) home.findViewById(R.id.editTextTextPersonName).getBackground()).getColor());
    }

    @Test
    public void exitRowClosesAndOtherRowsOpenTheirScreens() {
        MainActivity home = App.launch();
        RecyclerView menu = home.findViewById(R.id.Recycler7);
        // Indexed by row - 1. The null entry is the night row, which starts nothing.
        Class<?>[] screens = {more_tab.class, history.class, null, download.class, collect.class, varvity.class, Settings.class};
        for (int row = 1; row < 8; row++) {
            App.row(menu, row).performClick();
            if (screens[row - 1] != null) {
                android.app.Activity screen = App.next(home);
                assertEquals(screens[row - 1], screen.getClass());
                // The tabs row also sends "newtab", so every screen's back button leads home.
                assertEquals("newtab", screen.getIntent().getStringExtra("tempurl"));
            }
        }
        // Exit is tapped last because finishAffinity closes the home page.
        App.row(menu, 0).performClick();
        assertTrue(home.isFinishing());
    }
}
