/*
 * Lists the open tabs passed in through the "title" and "url" extras, opens the tapped one in
 * webview and deletes one on long press. The adapter, the tap listener and the delete handler all
 * index the same two lists by position. A delete also removes that position from the application's
 * titles and URLs, so those lists must hold the same order as the extras. The "tempurl" extra
 * chooses where the back button returns.
 */
package com.zallalio.wsss;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public class more_tab extends AppCompatActivity {
    RecyclerView recyclerView;
    da appState;
    /**
     * Page to return to; "newtab" means there is none, and back then opens MainActivity.
     */
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp_usercolor usercolor=new sp_usercolor();
        try {
            // A true "night" flag sets the window brightness attribute near zero; errors are only
            // logged.
            if ((Boolean) usercolor.getValue(more_tab.this,"night",false)){
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.screenBrightness=0.01f;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_more_tab);

        Intent intent=getIntent();
        appState = ((da) this.getApplication());
        // Parallel lists: index i of URLS is the address of the tab whose title is at index i of
        // TITLES.
        ArrayList<String> URLS = intent.getStringArrayListExtra("url");
        url=intent.getStringExtra("tempurl");
        ArrayList<String> TITLES = intent.getStringArrayListExtra("title");
        RecyclerAdapter2 recyclerAdapter = new RecyclerAdapter2(this, TITLES, URLS);
        //TextView的点击事件
        recyclerAdapter.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                // The tapped address is passed to webview as "ques", the same extra the back
                // button uses.
                String ques = URLS.get(position);
                Intent intent = new Intent();
                intent.putExtra("ques", ques);
                intent.setClass(more_tab.this, webview.class);
                startActivity(intent);
            }
        });
        recyclerAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                final View dialogView = LayoutInflater.from(more_tab.this).inflate(R.layout.delete, null);
                final Dialog dialog = new AlertDialog.Builder(more_tab.this).setView(dialogView).show();
                Button btn_pos = dialogView.findViewById(R.id.btn_pos);
                btn_pos.setText("删除"); //设置按钮文本
                btn_pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is removed from the local lists and the application lists
                        // in one step so all four stay aligned. The two notify calls then drop the
                        // row and rebind the rows after it, which now sit one index lower.
                        URLS.remove(position);
                        TITLES.remove(position);
                        appState.removetitles(position);
                        appState.removeurls(position);
                        recyclerAdapter.notifyItemRemoved(position);
                        recyclerAdapter.notifyItemRangeChanged(position, recyclerAdapter.getItemCount());
                        dialog.dismiss();
                    }
                });
                TextView textView = dialogView.findViewById(R.id.ccccc);
                textView.setText("删除该标签页?");
                Button btn_neg = dialogView.findViewById(R.id.btn_neg);
                btn_neg.setText("保留"); //设置按钮文本
                btn_neg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Dialog size in pixels, set after show() once the window exists.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = 330;
                params.height = 106;
                dialog.getWindow().setAttributes(params);
            }
        });
        //recyclerView设置布局并加载适配器
        recyclerView = findViewById(R.id.recycler2);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//线型布局
    }


    public void moretabback(View v) {
        // A missing "tempurl" leaves url null, which is not "newtab", so webview opens with a null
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
}
