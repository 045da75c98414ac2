/*
 * Shows and stores preferences through sp_usercolor: a search choice among five radio buttons, and
 * two switches saved under "picture" and "JS". onCreate first dims the window when the "night"
 * flag is set. It then restores each control from its stored value, and only afterwards attaches
 * listeners that write every change straight back. settingback returns to webview with the
 * remembered address, or to MainActivity when the caller passed "newtab".
 */
package com.zallalio.wsss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class Settings extends AppCompatActivity {
    Switch switch1;
    RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5;
    Switch switch2;
    RadioGroup radioGroup;
    sp_usercolor sp_usercolor;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp_usercolor mysp = new sp_usercolor();
        try {
            if ((boolean) mysp.getValue(this, "night", false)) {
                // screenBrightness runs from 0 to 1, so 0.01 makes this window nearly dark; if the
                // read fails, brightness is left unchanged.
                getWindow().getAttributes().screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent=getIntent();
        // The extra comes from the screen that opened this one and decides where settingback goes;
        // it is null when absent.
        url=intent.getStringExtra("tempurl");
        setContentView(R.layout.activity_settings);

        sp_usercolor=new sp_usercolor();
        switch1=findViewById(R.id.switch1);
        switch2=findViewById(R.id.switch2);

        radioGroup=findViewById(R.id.group);
        radioButton1=findViewById(R.id.radioButton);
        radioButton2=findViewById(R.id.radioButton2);
        radioButton3=findViewById(R.id.radioButton3);
        radioButton4=findViewById(R.id.radioButton4);
        radioButton5=findViewById(R.id.radioButton5);
        try{
        // The stored codes "r1" to "r5" match the five buttons in order. An unknown code checks
        // none of them, and a read or cast failure checks the first.
        String engine=(String) sp_usercolor.getValue(Settings.this,"sreach","r1");
         switch (engine){
             case "r1":
                radioButton1.setChecked(true);
    break;

                case "r2":
                    radioButton2.setChecked(true);
                    break;

                case "r3":
                    radioButton3.setChecked(true);
                    break;
                case "r4":
                    radioButton4.setChecked(true);
                    break;
                case "r5":
                    radioButton5.setChecked(true);
                    break;
            }
        }catch(Exception e){
            radioButton1.setChecked(true);
        }

        try{
            // A missing value reads as false, and a read failure also leaves the switch off.
            boolean tempbool=(boolean) sp_usercolor.getValue(Settings.this, "picture", false);
            if(tempbool){
                switch1.setChecked(true);
            }else switch1.setChecked(false);
        }catch (Exception e){
            switch1.setChecked(false);
        }
        try{
            boolean tempbool=(boolean) sp_usercolor.getValue(Settings.this, "JS", false);
            if(tempbool){
                switch2.setChecked(true);
            }else switch2.setChecked(false);
        }catch (Exception e){
            switch2.setChecked(false);
        }

        // The listeners are added only after the restore above, so restoring the stored state does
        // not write it straight back.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp_usercolor.putValue(Settings.this,"picture",isChecked);
            }
        });
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp_usercolor.putValue(Settings.this,"JS",isChecked);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button id is saved as its code, the reverse of the mapping used in the
                // restore; an id not listed here saves nothing.
                switch (checkedId){
                    case R.id.radioButton:sp_usercolor.putValue(Settings.this,"sreach","r1");
                        break;
                    case R.id.radioButton2:sp_usercolor.putValue(Settings.this,"sreach","r2");
                        break;
                    case R.id.radioButton3:sp_usercolor.putValue(Settings.this,"sreach","r3");
                        break;
                    case R.id.radioButton4:sp_usercolor.putValue(Settings.this,"sreach","r4");
                        break;
                    case R.id.radioButton5:sp_usercolor.putValue(Settings.this,"sreach","r5");
                        break;

                }
            }
        });
    }

    public void settingback(View view) {
        // The View argument is not read. Objects.equals treats a null address as different from
        // "newtab", so a missing extra opens webview with a null "ques".
        if(!Objects.equals(url, "newtab")) {
            Intent intent = new Intent();
            intent.putExtra("ques", url);
            intent.setClass(this, webview.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
