/*
 * Lists the files in the 腕上搜索下载 folder on external storage by name and shows them in reversed
 * listing order. Tapping a row opens the file through openfile.openFileByPath, and long-pressing
 * offers a confirm dialog that deletes it. fileNames is the single source for rows: both handlers
 * rebuild the full path from the folder plus the name at the row's position. Deletion removes the
 * file, then the name, then notifies the adapter. downloadback leaves to webview or MainActivity
 * depending on the "tempurl" extra.
 */
package com.zallalio.wsss;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class download extends AppCompatActivity {
    /**
     * A snapshot taken once by listFiles in onCreate. Deletions update only fileNames, so this
     * array can still name files that have been removed.
     */
    File[] files;
    RecyclerView recyclerView;
    RecyclerAdapter5 recyclerAdapter5;
    String url;
    ArrayList<String> fileNames =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sp_usercolor usercolor = new sp_usercolor();

        try {
            if ((Boolean) usercolor.getValue(download.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_download);

        url=getIntent().getStringExtra("tempurl");
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/腕上搜索下载");
        // listFiles returns null when the path is not a directory or cannot be read; the check
        // below treats that case like an empty folder.
        files = file.listFiles();
        if (files == null || files.length == 0) {
            Toast.makeText(download.this, "暂无下载的文件", Toast.LENGTH_LONG).show();
        } else {
            for (File downloaded: files) {
                fileNames.add(downloaded.getName());
            }
        }
        // File.listFiles guarantees no order, so the reversed list is sorted by neither date nor
        // name. Reversing an empty list does nothing.
        Collections.reverse(fileNames);


        recyclerAdapter5 = new RecyclerAdapter5(this, fileNames);
        recyclerAdapter5.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                openfile.openFileByPath(download.this, Environment.getExternalStorageDirectory().toString() + "/腕上搜索下载/" + fileNames.get(position));
            }
        });
        recyclerAdapter5.setOnItemLongClickListener( new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view ,final int position) {

                // 1. 实例化自定义dialog
                View dialogView = LayoutInflater.from(download.this).inflate(R.layout.delete, null);

                // 2. 实例化dialog构造器
                AlertDialog dialog = new AlertDialog.Builder(download.this).setView(dialogView).show();

                // 3. 确定事件
                Button btn_pos_dialog = dialogView.findViewById(R.id.btn_pos);
                btn_pos_dialog.setText("删除");
                btn_pos_dialog.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // the list is reversed and shrinks on delete, so resolve the file by its name
                        new File(Environment.getExternalStorageDirectory().toString() + "/腕上搜索下载/" + fileNames.get(position)).delete();
                        // The name is removed only after the path has been built from it, so
                        // position still pointed at the right entry during the delete.
                        fileNames.remove(position);
                        recyclerAdapter5.notifyItemRemoved(position);
                        recyclerAdapter5.notifyItemRangeChanged(position, recyclerAdapter5.getItemCount() );
                        dialog.dismiss();

                    }
                });
                // 4. 取消事件
                TextView textView = dialogView.findViewById(R.id.ccccc);
                textView.setText("删除该文件?");
                Button btn_neg_dialog = dialogView.findViewById(R.id.btn_neg);
                btn_neg_dialog.setText("保留");
                btn_neg_dialog.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                // 这个是那个对话框显示的大小
                lp.width = 330;
                lp.height = 106;
                dialog.getWindow().setAttributes(lp);

            }
        });

        recyclerView = findViewById(R.id.recycler5);
        recyclerView.setAdapter(recyclerAdapter5);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    // 返回，
    public void downloadback(View view) {
        // Only "newtab" leads to MainActivity. Any other value, including null, is passed to
        // webview as "ques", and this activity stays on the back stack because finish() is not
        // called.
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

    /**
     * The checks short-circuit: a path that does not exist, or that names a directory, returns
     * false without any delete attempt. True means the file was present and has been removed.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        return file.exists() && file.isFile() && file.delete();
    }
}
