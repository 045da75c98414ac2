/*
 * Builds the home page and holds navigation helpers that webview also calls. onCreate dims the
 * window when the stored "night" flag is set. It colours the page and search box from stored
 * colour names, fills the eight-row menu and the recent-pages list from the application object,
 * and wires each row to a screen. open, tabs and nightmode are static so the browser page can
 * reuse them with its current address as tempurl, while the home page passes "newtab". search
 * turns the box text into an address and hands it to webview in the "ques" extra.
 */
package com.zallalio.wsss;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home page: the search box, the menu and the recently visited pages.
 */
public class MainActivity extends AppCompatActivity {
    EditText editText;
    RecyclerView recyclerView;
    RecyclerView recyclerView6;
    RecyclerAdapter7 recyclerAdapter7;
    /**
     * Application object cast to da; it supplies the recent-page titles and addresses that the
     * second list shows and opens.
     */
    da appState;
    sp_usercolor sp_usercolor = new sp_usercolor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Read before setContentView so the page opens already dimmed. Any failure here, such
            // as a non-boolean stored under "night", is only logged and leaves normal brightness.
            if ((Boolean) sp_usercolor.getValue(MainActivity.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_main);
        appState = ((da) this.getApplication());
        editText = findViewById(R.id.editTextTextPersonName);

        // "bgcolor" and "boxcolor" hold "c1".."c16", the names of R.color.c1..c16.
        String bgcolor = (String) sp_usercolor.getValue(this, "bgcolor", "");
        // An empty string means no colour was ever chosen, so the layout's own background stays.
        if (!bgcolor.isEmpty()) {
            findViewById(R.id.mainpage).setBackgroundColor(color(bgcolor));
        }
        String boxcolor = (String) sp_usercolor.getValue(this, "boxcolor", "");
        if (!boxcolor.isEmpty()) {
            editText.setBackgroundColor(color(boxcolor));
        }

        // The switch below depends on this row order: position 0 exits, 1 opens tabs, 3 toggles
        // night mode, and so on. Reordering the labels without the cases sends taps to the wrong
        // screen.
        recyclerAdapter7 = new RecyclerAdapter7(this, Arrays.asList("退出", "标签页", "历史记录", "夜间模式", "下载", "收藏夹", "主题", "设置"));
        recyclerAdapter7.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                switch (position) {
                    case 0:
                        finishAffinity();
                        break;
                    case 1:
                        tabs(MainActivity.this, "newtab");
                        break;
                    case 2:
                        open(MainActivity.this, history.class, "newtab");
                        break;
                    case 3:
                        nightmode(MainActivity.this);
                        // Redraws only this row so its icon follows the new night state.
                        recyclerAdapter7.notifyItemChanged(3);
                        break;
                    case 4:
                        open(MainActivity.this, download.class, "newtab");
                        break;
                    case 5:
                        open(MainActivity.this, collect.class, "newtab");
                        break;
                    case 6:
                        open(MainActivity.this, varvity.class, "newtab");
                        break;
                    case 7:
                        open(MainActivity.this, Settings.class, "newtab");
                        break;
                }
            }
        });
        recyclerView = findViewById(R.id.Recycler7);
        recyclerView.setAdapter(recyclerAdapter7);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 最近访问
        try {
            // getHistory can throw IOException, which is treated as missing storage permission;
            // the recent list is then left without an adapter.
            RecyclerAdapter6 recyclerAdapter6 = new RecyclerAdapter6(this, appState.getHistory());
            recyclerAdapter6.setClickListener(new TextClickListener() {
                @Override
                public void OnClick(View v, int position) {
                    try {
                        Intent intent = new Intent();
                        // The tapped position indexes getHistory2, which is in the same order as
                        // the rows built from getHistory, so row i opens the address shown on row
                        // i.
                        intent.putExtra("ques", appState.getHistory2().get(position));
                        intent.setClass(MainActivity.this, webview.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        request.verifyStoragePermissions(MainActivity.this);
                    }
                }
            });
            recyclerView6 = findViewById(R.id.recycler6);
            recyclerView6.setAdapter(recyclerAdapter6);
            recyclerView6.setLayoutManager(new LinearLayoutManager(this));
        } catch (IOException e) {
            request.verifyStoragePermissions(this);
        }
    }

    /**
     * Looks up a colour resource by name: "c5" gives R.color.c5. An unknown name yields id 0, for
     * which getColor throws.
     */
    private int color(String name) {
        return ContextCompat.getColor(this, getResources().getIdentifier(name, "color", getPackageName()));
    }

    /**
     * Opens a menu's screen. Its back button returns to tempurl, or to the home page when that is
     * "newtab".
     */
    static void open(Activity from, Class<?> cls, String tempurl) {
        Intent intent = new Intent();
        intent.putExtra("tempurl", tempurl);
        intent.setClass(from, cls);
        from.startActivity(intent);
    }

    // The tab lists go as copies, as a device would parcel them: more_tab removes from both.
    static void tabs(Activity from, String tempurl) {
        da appState = (da) from.getApplication();
        Intent intent = new Intent();
        intent.putExtra("url", new ArrayList<>(appState.geturls()));
        intent.putExtra("title", new ArrayList<>(appState.gettitles()));
        // Callers pass "newtab" from the home page and the current address from webview.
        intent.putExtra("tempurl", tempurl);
        intent.setClass(from, more_tab.class);
        from.startActivity(intent);
    }

    // 搜索：网址直接打开，其余交给设置里选的搜索引擎
    public void search(View v) {
        String text = editText.getText().toString();
        String ques = text;
        if (!text.startsWith("http://") && !text.startsWith("https://")) {
            // The engine setting is read at each search, so a change made in Settings applies
            // without restarting. "r1" and any unknown value take the default branch.
            switch ((String) sp_usercolor.getValue(this, "sreach", "r1")) {
                case "r2":
                    ques = "https://cn.bing.com/search?q=" + Uri.encode(text);
                    break;
                case "r3":
                    ques = "https://www.sogou.com/web?query=" + Uri.encode(text);
                    break;
                case "r4":
                    ques = "https://www.so.com/s?q=" + Uri.encode(text);
                    break;
                case "r5":
                    ques = "https://www.google.com/search?q=" + Uri.encode(text);
                    break;
                default:
                    ques = "https://www.baidu.com/s?wd=" + Uri.encode(text);
                    break;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("ques", ques);
        intent.setClass(this, webview.class);
        startActivity(intent);
    }

    /**
     * Flips "night" and dims the window at once (or gives it back its own brightness); screens
     * opened later read "night" themselves.
     */
    static void nightmode(Activity activity) {
        sp_usercolor sp = new sp_usercolor();
        // Stores the flipped value before touching the window, so screens created afterwards see
        // the new state even though this call only changes the given activity.
        boolean night = !(Boolean) sp.getValue(activity, "night", false);
        sp.putValue(activity, "night", night);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE is negative and hands brightness back to the system.
        // setAttributes is needed for the change to reach a window that is already shown.
        lp.screenBrightness = night ? 0.01f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
