/*
 * Shows one page in a WebView together with the fifteen-row browser menu. onCreate applies the
 * stored night, JavaScript, image and PC settings and loads the "ques" address. It then installs
 * three callbacks: page start and finish drive the progress bar and append each visit to the
 * history files, progress updates fill the bar, and downloads are fetched on a background thread.
 * Menu rows act on the WebView, flip a setting, or leave through MainActivity's open, tabs and
 * nightmode with the current address as the place to return to.
 */
package com.zallalio.wsss;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The browser page. It opens the address in the extra "ques", writes every finished page to the
 * history files and saves downloads in 腕上搜索下载/.
 */
public class webview extends AppCompatActivity {
    /**
     * Desktop browser identity sent while the "PC" setting is on.
     */
    private static final String PC_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    WebView webView;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    RecyclerAdapter recyclerAdapter;
    da appState;
    /**
     * The WebView's own agent, saved before any override so that turning PC mode off can restore
     * it.
     */
    String mobileUserAgent;
    sp_usercolor sp_usercolor = new sp_usercolor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if ((Boolean) sp_usercolor.getValue(webview.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_webview);
        appState = ((da) this.getApplication());
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview);

        WebSettings settings = webView.getSettings();
        // The stored "JS" flag is inverted: true turns JavaScript off, and the default false
        // leaves it on.
        settings.setJavaScriptEnabled(!(Boolean) sp_usercolor.getValue(this, "JS", false));
        // When "picture" is true, network images are not loaded.
        settings.setBlockNetworkImage((Boolean) sp_usercolor.getValue(this, "picture", false));
        mobileUserAgent = settings.getUserAgentString();
        if ((Boolean) sp_usercolor.getValue(this, "PC", false)) {
            settings.setUserAgentString(PC_USER_AGENT);
        }
        // With a WebViewClient set, links open in this page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Local time in the format the history times file holds, two-digit fields with a
                // 24-hour clock.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                try {
                    // Each finished page adds one line to each of three files in the same order,
                    // so line i of the titles, urls and times files describes the same visit. A
                    // null title is written as the text null.
                    append("webviewtitles.txt", view.getTitle());
                    append("webviewurls.txt", url);
                    append("webviewtimes.txt", time);
                } catch (IOException e) {
                    request.verifyStoragePermissions(webview.this);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // URLUtil guesses the file name from the URL, the Content-Disposition header and
                // the MIME type.
                String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
                File dir = new File(Environment.getExternalStorageDirectory().toString() + "/腕上搜索下载");
                // Network and file work run off the main thread, where Android forbids network
                // access; the toast must go back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try (InputStream in = new URL(url).openStream()) {
                            dir.mkdirs();
                            // REPLACE_EXISTING overwrites an earlier download with the same name.
                            // A failure anywhere is only logged, with no message to the user.
                            Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(webview.this, "已下载到 腕上搜索下载/" + name, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // Loads whatever MainActivity.search or a recent-page row put in "ques".
        webView.loadUrl(getIntent().getStringExtra("ques"));

        // The switch below depends on this order. Positions 6 and 7 are redrawn after their
        // toggles so their icons follow the setting.
        recyclerAdapter = new RecyclerAdapter(this, Arrays.asList("退出", "后退", "前进", "刷新", "新标签页", "标签页", "电脑模式", "夜间模式", "历史记录", "复制链接", "收藏本页", "下载", "收藏夹", "主题", "设置"));
        recyclerAdapter.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                switch (position) {
                    case 0:
                        finishAffinity();
                        break;
                    case 1:
                        webView.goBack();
                        break;
                    case 2:
                        webView.goForward();
                        break;
                    case 3:
                        webView.reload();
                        break;
                    case 4:
                        // Saves the current page as a tab in the application state before a fresh
                        // home page is opened.
                        appState.puturl(webView.getUrl());
                        appState.puttitle(webView.getTitle());
                        Intent intent = new Intent();
                        intent.setClass(webview.this, MainActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        MainActivity.tabs(webview.this, webView.getUrl());
                        break;
                    case 6:
                        boolean pc = !(Boolean) sp_usercolor.getValue(webview.this, "PC", false);
                        sp_usercolor.putValue(webview.this, "PC", pc);
                        // Switches between the saved mobile agent and the desktop one, then
                        // reloads so the site sees the new identity.
                        webView.getSettings().setUserAgentString(pc ? PC_USER_AGENT : mobileUserAgent);
                        webView.reload();
                        recyclerAdapter.notifyItemChanged(6);
                        break;
                    case 7:
                        MainActivity.nightmode(webview.this);
                        recyclerAdapter.notifyItemChanged(7);
                        break;
                    case 8:
                        // Passing the current address makes the opened screen's back button return
                        // to this page instead of the home page.
                        MainActivity.open(webview.this, history.class, webView.getUrl());
                        break;
                    case 9:
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("url", webView.getUrl()));
                        Toast.makeText(webview.this, "链接已复制", Toast.LENGTH_SHORT).show();
                        break;
                    case 10:
                        try {
                            // Bookmarks use their own pair of files, with title and address on
                            // matching lines.
                            append("webviewcollecttitle.txt", webView.getTitle());
                            append("webviewcollecturl.txt", webView.getUrl());
                            Toast.makeText(webview.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            request.verifyStoragePermissions(webview.this);
                        }
                        break;
                    case 11:
                        MainActivity.open(webview.this, download.class, webView.getUrl());
                        break;
                    case 12:
                        MainActivity.open(webview.this, collect.class, webView.getUrl());
                        break;
                    case 13:
                        MainActivity.open(webview.this, varvity.class, webView.getUrl());
                        break;
                    case 14:
                        MainActivity.open(webview.this, Settings.class, webView.getUrl());
                        break;
                }
            }
        });
        recyclerView = findViewById(R.id.Recyc);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // 菜单：显示或隐藏
    public void menu(View v) {
        recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // Adds one line to a file in wanssssettings/, where the history and bookmark files live.
    private void append(String name, String line) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/wanssssettings");
        // mkdirs creates any missing folders and does nothing when the folder already exists.
        dir.mkdirs();
        // true opens the file in append mode, creating it if absent, so earlier lines are kept.
        FileWriter writer = new FileWriter(new File(dir, name), true);
        writer.write(line + "\n");
        writer.close();
    }
}
