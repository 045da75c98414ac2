/*
 * Shows the saved page list. Two text files under wanssssettings on external storage are read line
 * by line into parallel lists of titles and urls, where index i of one matches index i of the
 * other. Both lists are reversed so the last line in each file appears first. Tapping a row opens
 * webview with the matching url as the "ques" extra. Long-pressing opens a dialog that deletes
 * that line from both files and that row from both lists. collectback leaves to webview with the
 * incoming "tempurl", or to MainActivity when it is "newtab".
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

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class collect extends AppCompatActivity {
    RecyclerView recyclerView;

    /**
     * Parallel to collecturls. After onCreate both lists are in reversed file order, so position p
     * in a list is line size-1-p in its file.
     */
    ArrayList<String> collecttitles =new ArrayList<>();
    ArrayList<String> collecturls =new ArrayList<>();
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sp_usercolor usercolor = new sp_usercolor();
        try {
            if ((Boolean) usercolor.getValue(collect.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_collect);
        // Null when the starting Intent carries no "tempurl". collectback then goes to webview,
        // because null never equals "newtab".
        url=getIntent().getStringExtra("tempurl");

        // Both reads share one try block. If the title file cannot be opened, the url file is
        // never read and both lists stay empty, so the toast below fires and an empty list is
        // shown.
        try{
            FileReader fileReader = new FileReader(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewcollecttitle.txt");
            BufferedReader bufReader = new BufferedReader(fileReader);
            String line = "";
            collecttitles.clear();
            while((line = bufReader.readLine()) != null){
                collecttitles.add(line);
            }
            bufReader.close();

            FileReader fileReader2 = new FileReader(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewcollecturl.txt");
            BufferedReader bufReader2 = new BufferedReader(fileReader2);
            String line2 = "";
            collecturls.clear();
            while((line2 = bufReader2.readLine()) != null){
                collecturls.add(line2);
            }
            bufReader2.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (collecturls.isEmpty()){
            Toast.makeText(collect.this, "暂无收藏的网页", Toast.LENGTH_SHORT).show();
        }
        // Both lists must be reversed together, or titles and urls would stop lining up by index.
        Collections.reverse(collecttitles);
        Collections.reverse(collecturls);
        RecyclerAdapter4 recyclerAdapter4 = new RecyclerAdapter4(this, collecttitles);
        recyclerAdapter4.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                try{
                    // A position past the end of collecturls throws IndexOutOfBoundsException. The
                    // catch then calls request.verifyStoragePermissions instead of opening a page.
                    String quesurl = collecturls.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("ques", quesurl);
                    intent.setClass(collect.this, webview.class);
                    startActivity(intent);
                }catch (Exception e){
                    request.verifyStoragePermissions(collect.this);
                }

            }
        });
        recyclerAdapter4.setOnItemLongClickListener( new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view ,final int position) {

                // 1. 实例化自定义dialog
                View dialogView = LayoutInflater.from(collect.this).inflate(R.layout.delete, null);

                // 2. 实例化dialog构造器
                AlertDialog dialog = new AlertDialog.Builder(collect.this).setView(dialogView).show();

                // 3. 确定事件
                Button btn_pos_dialog = dialogView.findViewById(R.id.btn_pos);
                btn_pos_dialog.setText("删除");
                btn_pos_dialog.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        removeLineForLineNumber removeLineForLineNumber = new removeLineForLineNumber();
                        // Maps the row back to its un-reversed file index before anything is
                        // removed: with 5 entries, position 0 becomes 5-1-0 = 4, the last line.
                        // The lists must still hold the row at this point, because removing it
                        // first would shrink size() and target one line too low.
                        removeLineForLineNumber.removeLineForLineNumbers(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewcollecttitle.txt", collecttitles.size() -1 -position, false);
                        removeLineForLineNumber.removeLineForLineNumbers(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewcollecturl.txt", collecturls.size() -1 -position, false);
                        collecttitles.remove(position);
                        collecturls.remove(position);
                        recyclerAdapter4.notifyItemRemoved(position);
                        // Rebinds every row from the removed position to the end, so the rows
                        // below report their shifted positions on the next tap or long press.
                        recyclerAdapter4.notifyItemRangeChanged(position, recyclerAdapter4.getItemCount() );
                        dialog.dismiss();

                    }
                });
                // 4. 取消事件
                TextView textView = dialogView.findViewById(R.id.ccccc);
                textView.setText("删除该记录?");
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
                // Applied after show(), so the size takes effect on the dialog window that already
                // exists; the values are in pixels.
                dialog.getWindow().setAttributes(lp);

            }
        });


        try{
            recyclerView = findViewById(R.id.recycler4);
            recyclerView.setAdapter(recyclerAdapter4);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }catch (Exception e){
            request.verifyStoragePermissions(collect.this);
            e.printStackTrace();
        }

    }

    // 返回，收藏页
    public void collectback(View view) {
        // Each branch starts a new activity without calling finish(), so this list stays on the
        // back stack.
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
}
