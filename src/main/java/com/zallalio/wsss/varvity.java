/*
 * Settings screen whose two buttons open the firstpagrcolor and boxcolor activities, while the
 * back button returns to the page in the "tempurl" extra, or to MainActivity when that extra is
 * "newtab".
 */
package com.zallalio.wsss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class varvity extends AppCompatActivity {
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp_usercolor usercolor=new sp_usercolor();
        try {
            // A true "night" flag sets the window brightness attribute near zero; failures are
            // only logged.
            if ((Boolean) usercolor.getValue(varvity.this,"night",false)){
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.screenBrightness=0.01f;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_varvity);

        Intent intent=getIntent();
        url = intent.getStringExtra("tempurl");
    }
    //修改主页背景
    public void mainbg(View v) {
        Intent intent = new Intent();
        intent.setClass(this, firstpagrcolor.class);
        startActivity(intent);
    }
    //返回
    public void varback(View v) {
        // A missing "tempurl" leaves url null, which differs from "newtab", so webview starts with
        // a null "ques".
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
    //修改卡片颜色
    public void boxcolor(View v) {
        Intent intent = new Intent();
        intent.setClass(this, boxcolor.class);
        startActivity(intent);
    }
}
