/*
 * Exercises the webview browser page under Robolectric. open reaches the page as a user does, by
 * typing into the home page and pressing 搜索. menu shows the page's 15-row menu if it is hidden and
 * taps a row by index. finish loads an address and replays the client's page-started and
 * page-finished callbacks by hand, which is what makes the page write history and hide its
 * progress bar. Tests then read the history and bookmark files, the shadow WebView's counters and
 * the intents the page starts.
 */
package com.zallalio.wsss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/** The browser page: loading and history, its menu, tabs, PC and night mode, copy link, bookmarks and downloads. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    /** Opens a page the way the home page's search does. */
    static webview open(String address) {
        MainActivity home = App.launch();
        home.editText.setText(address);
        App.click(home, "搜索");
        return App.next(home);
    }

    /** Opens the page's menu and taps a row. */
    static void menu(webview page, int row) {
        // The menu starts GONE, and this check avoids pressing 菜单 again while the menu is already
        // showing, so several rows can be tapped in a row.
        if (page.recyclerView.getVisibility() != View.VISIBLE) {
            App.click(page, "菜单");
        }
        App.row(page.recyclerView, row).performClick();
    }

    static void finish(webview page, String address) {
        // loadUrl alone only records the address on the shadow. Calling onPageStarted and then
        // onPageFinished on the page's own client, in that order, drives the history and
        // progress-bar behaviour the assertions check.
        page.webView.loadUrl(address);
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageStarted(page.webView, address, null);
        client.onPageFinished(page.webView, address);
    }

    @Test
    public void pageAppliesSettingsAndWritesHistory() throws Exception {
        // The three flags are stored before the page opens because the page applies them when
        // created. Stored as true, JS and picture come out as JavaScript disabled and images
        // blocked, and PC as a user agent containing Windows.
        sp_usercolor sp = new sp_usercolor();
        MainActivity home = App.launch();
        sp.putValue(home, "JS", true);
        sp.putValue(home, "picture", true);
        sp.putValue(home, "PC", true);
        webview page = open("https://a.example/");
        WebSettings settings = page.webView.getSettings();
        assertFalse(settings.getJavaScriptEnabled());
        assertTrue(settings.getBlockNetworkImage());
        assertTrue(settings.getUserAgentString().contains("Windows"));
        assertEquals("https://a.example/", shadowOf(page.webView).getLastLoadedUrl());

        // Progress reported to the chrome client is copied to the progress bar, and finishing the
        // page hides the bar.
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(40, page.progressBar.getProgress());
        finish(page, "https://a.example/");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // Each finished page appends one line to each of the three history files, in load order,
        // with a yyyy-MM-dd HH:mm:ss time.
        finish(page, "https://b.example/");
        assertEquals(Arrays.asList("https://a.example/", "https://b.example/"), App.lines("webviewurls.txt"));
        assertEquals(2, App.lines("webviewtitles.txt").size());
        assertTrue(App.lines("webviewtimes.txt").get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Row 8 opens history, which lists the newest visit first and receives the current address
        // as tempurl. The home page's recycler6 then shows both visits.
        menu(page, 8);
        history screen = App.next(page);
        assertEquals("https://b.example/", App.text(screen.recyclerView, 0).split(" ")[1]);
        assertEquals("https://b.example/", screen.getIntent().getStringExtra("tempurl"));
        RecyclerView recent = App.launch().findViewById(R.id.recycler6);
        assertEquals(2, recent.getAdapter().getItemCount());
    }

    @Test
    public void menuReachesTheWebViewAndExits() {
        webview page = open("https://a.example/");
        // The menu has 15 rows and stays hidden until 菜单 is tapped.
        assertEquals(15, page.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, page.recyclerView.getVisibility());
        // Two history entries let rows 1 to 3 be checked as back, forward and reload, each called
        // exactly once.
        shadowOf(page.webView).pushEntryToHistory("https://a.example/");
        shadowOf(page.webView).pushEntryToHistory("https://b.example/");
        menu(page, 1);
        menu(page, 2);
        menu(page, 3);
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertEquals(1, shadowOf(page.webView).getGoForwardInvocations());
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        Class<?>[] screens = {download.class, collect.class, varvity.class, Settings.class};
        // Rows 11 to 14 open download, collect, varvity and Settings in that order. Each receives
        // the page's current address, the last pushed entry, as tempurl. Row 0 then finishes the
        // page.
        for (int row = 11; row < 15; row++) {
            menu(page, row);
            android.app.Activity screen = App.next(page);
            assertEquals(screens[row - 11], screen.getClass());
            assertEquals("https://b.example/", screen.getIntent().getStringExtra("tempurl"));
        }
        menu(page, 0);
        assertTrue(page.isFinishing());
    }

    @Test
    public void newTabIsKeptListedReopenedAndRemoved() {
        // Row 4 keeps the current page as a tab and returns home. On a second page, row 5 lists
        // that kept tab, with its URL as the second space-separated word of the row text.
        webview page = open("https://a.example/");
        menu(page, 4);
        assertEquals(MainActivity.class, App.next(page).getClass());
        page = open("https://b.example/");
        menu(page, 5);
        more_tab tabs = App.next(page);
        RecyclerView list = tabs.findViewById(R.id.recycler2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("https://a.example/", App.text(list, 0).split(" ")[1]);
        // Earlier starts are cleared so the intent checked next is the tab's own, carrying its URL
        // as ques.
        shadowOf(tabs).clearNextStartedActivities();
        App.row(list, 0).performClick();
        assertEquals("https://a.example/", shadowOf(tabs).getNextStartedActivity().getStringExtra("ques"));
        assertNull(shadowOf(tabs).getNextStartedActivity());

        // Cancelling the delete keeps the tab. Confirming it empties the list and the geturls and
        // gettitles lists read from the application.
        App.longPress(list, 0, R.id.btn_neg);
        assertEquals(1, list.getAdapter().getItemCount());
        App.longPress(list, 0, R.id.btn_pos);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(((da) tabs.getApplication()).geturls().isEmpty());
        assertTrue(((da) tabs.getApplication()).gettitles().isEmpty());
    }

    @Test
    public void pcModeSwitchesTheUserAgentBothWays() {
        webview page = open("https://a.example/");
        // Row 6 switches to a user agent containing Windows, swaps the icon to laptopon and
        // reloads once. A second tap restores the exact mobile string captured here and the
        // laptopoff icon.
        String mobile = page.webView.getSettings().getUserAgentString();
        menu(page, 6);
        assertTrue(page.webView.getSettings().getUserAgentString().contains("Windows"));
        assertEquals(R.drawable.laptopon, HomeTest.icon(page.recyclerView, 6));
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        menu(page, 6);
        assertEquals(mobile, page.webView.getSettings().getUserAgentString());
        assertEquals(R.drawable.laptopoff, HomeTest.icon(page.recyclerView, 6));
    }

    @Test
    public void nightModeDimsThisAndLaterScreens() {
        webview page = open("https://a.example/");
        // Row 7 sets window brightness to 0.01 and shows the night icon. Settings, opened
        // afterwards through row 14, starts at the same brightness, so the mode carries over to
        // later screens.
        menu(page, 7);
        assertEquals(0.01f, page.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(R.drawable.night, HomeTest.icon(page.recyclerView, 7));
        menu(page, 14);
        Settings settings = App.next(page);
        assertEquals(0.01f, settings.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void copyLinkPutsTheAddressOnTheClipboard() {
        webview page = open("https://a.example/x");
        // Row 9 copies the loaded address, path included, as the clip's first item.
        menu(page, 9);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.example/x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bookmarkedPageIsListedAndOpens() throws Exception {
        webview page = open("https://a.example/");
        // Row 10 appends the page to the two parallel bookmark files. Row 12 opens bookmarks,
        // whose first row starts a new webview that loads that address.
        menu(page, 10);
        assertEquals(Arrays.asList("https://a.example/"), App.lines("webviewcollecturl.txt"));
        assertEquals(1, App.lines("webviewcollecttitle.txt").size());
        menu(page, 12);
        collect bookmarks = App.next(page);
        App.row(bookmarks.recyclerView, 0).performClick();
        webview again = App.next(bookmarks);
        assertEquals("https://a.example/", shadowOf(again.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadIsSavedAndListed() throws Exception {
        byte[] body = "file body".getBytes("UTF-8");
        // A local server on a free port serves the body at /get, so the download runs over a real
        // socket.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            webview page = open("https://a.example/");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/get";
            // The saved name, notes.txt, comes from the Content-Disposition header rather than the
            // /get path, and the file lands under 腕上搜索下载.
            shadowOf(page.webView).getDownloadListener().onDownloadStart(url, "", "attachment; filename=\"notes.txt\"", "text/plain", body.length);
            // The download completes asynchronously. The test polls up to 100 times at 50 ms,
            // about five seconds, idling the main looper each time until a toast appears, and then
            // compares the file byte for byte.
            for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertArrayEquals(body, Files.readAllBytes(App.file("腕上搜索下载/notes.txt").toPath()));
            // Row 11 opens downloads, which lists the saved file by name.
            menu(page, 11);
            download downloads = App.next(page);
            assertEquals("notes.txt", App.text(downloads.recyclerView, 0));
        } finally {
            // The server is stopped even when an assertion fails, releasing its port and thread.
            server.stop(0);
        }
    }
}
