/*
 * Lets the user pick a first-page background colour: each handler writes a fixed code under the
 * "bgcolor" key through sp_usercolor, confirms with a toast and finishes the activity. Before the
 * layout is set, onCreate reads the "night" flag from the same store. When that flag is true, it
 * writes a brightness of 0.01f into the window attributes. It then creates the sp_usercolor
 * instance that all ctr handlers use. The most recent code written, from "c1" to "c16", is what
 * any later reader of "bgcolor" receives.
 */
package com.zallalio.wsss;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class firstpagrcolor extends AppCompatActivity {
    /**
     * Used by every ctr handler. It is null until onCreate assigns it after setContentView, which
     * always precedes any user click.
     */
    sp_usercolor sp_usercolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp_usercolor usercolor = new sp_usercolor();

        // The night value is stored as an Object and cast to Boolean. A missing key falls back to
        // false, and a value of another type throws ClassCastException, which is caught and logged
        // so the screen still opens.
        try {
            if ((Boolean) usercolor.getValue(firstpagrcolor.this, "night", false)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 0.01f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_firstpagrcolor);
        sp_usercolor = new sp_usercolor();
    }

    /**
     * The View argument gives the click-handler signature; the view itself is not read. The saved
     * string "c1" is the result, and finish() returns to the previous screen.
     */
    public void ctr1(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c1");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr2(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c2");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr3(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c3");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr4(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c4");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr5(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c5");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr6(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c6");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Stores "c8" with the same save, toast and close steps.
     */
    public void ctr8(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c8");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr9(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c9");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr10(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c10");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr11(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c11");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr12(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c12");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr13(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c13");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr14(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c14");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void ctr15(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c15");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Last code in the set, "c16". putValue runs before finish(), so the choice persists after the
     * screen closes.
     */
    public void ctr16(View view) {
        sp_usercolor.putValue(this, "bgcolor", "c16");
        Toast.makeText(firstpagrcolor.this, "应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
