/*
 * Lets the user pick a box colour: each handler stores a fixed code under the "boxcolor" key
 * through sp_usercolor, shows a confirmation toast and closes the screen. onCreate first reads the
 * "night" flag from the same store. When that flag is true, it writes a brightness of 0.01f into
 * the window attributes before the layout is set. It then creates the sp_usercolor instance that
 * every handler uses. Whatever screen reads "boxcolor" later sees the last code written here, from
 * "c1" up to "c16".
 */
package com.zallalio.wsss;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class boxcolor extends AppCompatActivity {
    /**
     * Shared by all ctra handlers. It stays null until onCreate assigns it, which happens before
     * any click can reach a handler.
     */
    sp_usercolor sp_usercolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp_usercolor usercolor = new sp_usercolor();

        // getValue returns an Object, so a stored "night" value that is not a Boolean fails the
        // cast with ClassCastException; the catch logs it and the screen keeps its normal
        // brightness.
        try {
            if ((Boolean) usercolor.getValue(boxcolor.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_boxcolor);
        sp_usercolor = new sp_usercolor();
    }

    /**
     * Each handler takes a View so it fits the click-handler signature. The code string, "c1"
     * here, is the whole result, and it is saved before finish() closes the screen.
     */
    public void ctra1(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c1");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra2(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c2");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra3(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c3");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra4(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c4");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra5(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c5");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra6(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c6");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Same write, toast and finish sequence, storing "c8".
     */
    public void ctra8(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c8");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra9(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c9");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra10(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c10");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra11(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c11");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra12(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c12");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra13(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c13");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra14(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c14");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctra15(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c15");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Writes the highest code, "c16". Because putValue runs before finish(), the choice is stored
     * even though the screen closes at once.
     */
    public void ctra16(View view) {
        sp_usercolor.putValue(this, "boxcolor", "c16");
        Toast.makeText(boxcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
