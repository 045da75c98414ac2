/*
 * Shows the browsing history held by the application object as a list, and lets the user open an
 * entry, delete one, or wipe all of it. onCreate builds RecyclerAdapter3 from the three parallel
 * lists getHistory, getHistory2 and getHistory3. Its tap and long-press listeners index those same
 * lists by adapter position. A single delete removes the matching line from each of three files
 * under external storage and the matching element from each list, so files, lists and rows must
 * stay aligned. The "tempurl" extra decides where the back button returns.
 */
package com.zallalio.wsss;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

public class history extends AppCompatActivity {
    /**
     * Page to return to, taken from the "tempurl" extra; the value "newtab" means there is none,
     * and back then goes to MainActivity.
     */
    String url;
    RecyclerView recyclerView;
    da appState;
    RecyclerAdapter3 recyclerAdapter3;
    /**
     * Entry count captured when a delete is confirmed, used to turn a list position into a file
     * line index.
     */
    int historyCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp_usercolor usercolor = new sp_usercolor();
        try {
            // When the stored "night" flag is true, the window's brightness attribute is set close
            // to zero; a failure reading the preference is only logged and the screen opens
            // normally.
            if ((Boolean) usercolor.getValue(history.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_history);
        // The cast throws unless the app's Application class is da, which holds the shared history
        // lists.
        appState = ((da) this.getApplication());
        Intent intent = getIntent();
        url = intent.getStringExtra("tempurl");

        // 读取历史记录
        try {
            // An empty history only shows a toast; the adapter is still built below, so the screen
            // just has no rows.
            if(appState.getHistory().isEmpty()){
                Toast.makeText(this, "暂无历史记录", Toast.LENGTH_SHORT).show();
            }
            try {
                // 初始化RecyclerAdapter
                recyclerAdapter3 = new RecyclerAdapter3(this, appState.getHistory(), appState.getHistory2(), appState.getHistory3());
                // TextView的点击事件
                recyclerAdapter3.setClickListener(new TextClickListener() {
                    @Override
                    public void OnClick(View v, int position) {
                        // 打开该历史记录的网址
                        try {
                            // getHistory2 supplies the address for the tapped row, and it is
                            // passed to webview as "ques". Any exception on this path leads to a
                            // storage permission request instead of opening the page.
                            String ques = appState.getHistory2().get(position);
                            Intent intent = new Intent();
                            intent.putExtra("ques", ques);
                            intent.setClass(history.this, webview.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            request.verifyStoragePermissions(history.this);
                        }
                    }
                });
                //recyclerView绑定监听
                recyclerAdapter3.setOnItemLongClickListener(new OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, int position) {
                        // A long press opens the shared delete layout as a custom dialog whose
                        // buttons and prompt are relabelled for this use.
                        final View dialogView = LayoutInflater.from(history.this).inflate(R.layout.delete, null);
                        final Dialog dialog = new AlertDialog.Builder(history.this).setView(dialogView).show();
                        Button btn_pos = dialogView.findViewById(R.id.btn_pos);
                        btn_pos.setText("删除"); //设置按钮文本
                        btn_pos.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The size is read before anything is removed, so the index
                                    // maths below uses the count that matched the tapped row; if
                                    // reading fails, the previous historyCount is kept.
                                    historyCount = appState.getHistory().size();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                String filePathT = Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewtitles.txt";
                                String filePathU = Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewurls.txt";
                                String filePathM = Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewtimes.txt";
                                removeLineForLineNumber removeLine = new removeLineForLineNumber();
                                // The files are indexed from the opposite end to the list: with 5
                                // entries, position 0 gives line index 4 (the last line) and
                                // position 4 gives 0 (the first). The same index is removed from
                                // the titles, URLs and times files so they stay line-aligned; the
                                // result maps are not checked.
                                removeLine.removeLineForLineNumbers(filePathT, (historyCount - 1) - position, false);
                                removeLine.removeLineForLineNumbers(filePathU, (historyCount - 1) - position, false);
                                removeLine.removeLineForLineNumbers(filePathM, (historyCount - 1) - position, false);
                                // The in-memory lists use the plain position, in the same order
                                // the adapter shows.
                                appState.removehistory(position);
                                appState.removehistory2(position);
                                appState.removehistory3(position);
                                recyclerAdapter3.notifyItemRemoved(position);
                                // Rows from the removed position to the end are rebound, since
                                // each now sits one index lower.
                                recyclerAdapter3.notifyItemRangeChanged(position, recyclerAdapter3.getItemCount());
                                dialog.dismiss();
                            }
                        });
                        TextView textView = dialogView.findViewById(R.id.ccccc);
                        textView.setText("删除该历史记录?");
                        Button btn_neg = dialogView.findViewById(R.id.btn_neg);
                        btn_neg.setText("保留"); //设置按钮文本
                        btn_neg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Width and height are window layout values in pixels, set after show() so
                        // that the dialog window exists.
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = 330;
                        params.height = 106;
                        dialog.getWindow().setAttributes(params);
                    }
                });
                //recyclerView设置布局并加载适配器
                recyclerView = findViewById(R.id.recycler3);
                recyclerView.setAdapter(recyclerAdapter3);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));//线型布局
            } catch (IOException e) {
                // If building the adapter from history fails, storage permissions are requested
                // and the list is left without an adapter.
                request.verifyStoragePermissions(this);
                e.printStackTrace();
            }
        } catch (IOException e) {//未能正常读取内容
            e.printStackTrace();
        }
    }

    public void historyback(View v) {
        // A missing extra leaves url null, which is not "newtab", so webview starts with a null
        // "ques".
        if (!Objects.equals(url, "newtab")) {
            Intent intent = new Intent();
            intent.putExtra("ques", url);
            intent.setClass(this, webview.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
    }

    public void historydelete(View v) {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.delete, null);
        final Dialog dialog = new AlertDialog.Builder(this).setView(dialogView).show();
        Button btn_pos = dialogView.findViewById(R.id.btn_pos);
        btn_pos.setText("清空"); //设置按钮文本
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String filePathT = Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewtitles.txt";
                    String filePathU = Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewurls.txt";
                    String filePathM = Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewtimes.txt";
                    // Opening a FileWriter without append truncates the file to zero length, so
                    // creating and closing each one empties titles, URLs and times.
                    FileWriter file1 = new FileWriter(filePathT);
                    FileWriter file2 = new FileWriter(filePathU);
                    FileWriter file3 = new FileWriter(filePathM);
                    file1.close();
                    file2.close();
                    file3.close();
                    // A fresh copy of this activity is then started with "tempurl" set to
                    // "newtab", so the list is rebuilt and its back button leads to MainActivity.
                    // If any file fails to open, the restart and toast are skipped.
                    Intent intent=new Intent();
                    intent.setClass(history.this,history.class);
                    intent.putExtra("tempurl","newtab");
                    startActivity(intent);
                    Toast.makeText(history.this, "已全部清空", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on both success and failure, so the dialog always closes.
                dialog.dismiss();
            }
        });
        TextView textView = dialogView.findViewById(R.id.ccccc);
        textView.setText("清空所有记录?");
        Button btn_neg = dialogView.findViewById(R.id.btn_neg);
        btn_neg.setText("取消"); //设置按钮文本
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = 330;
        params.height = 106;
        dialog.getWindow().setAttributes(params);
    }
}
