package com.zallalio.wsss;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu adapter. Each position 0–14 gets a fixed icon, so dataList must list entries in that order.
 * Positions above 14 set no icon.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecyclerAdapter";
    public Context context;
    public String mData;
    sp_usercolor sp = new sp_usercolor();
    public List<String> dataList = new ArrayList();
    private TextClickListener clickListener = null;

    /**
     * The list is kept by reference, not copied, so later changes to it change getItemCount().
     */
    public RecyclerAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // mData is overwritten on every bind, so it only ever holds the text of the last row
        // bound.
        this.mData = this.dataList.get(position);
        ((ViewHolder) holder).msg.setText(this.mData);
        // false is passed as the third argument to both the "PC" and "night" lookups below.
        Boolean night = false;
        switch (position) {
            case 0:
                Drawable drawable15 = ContextCompat.getDrawable(this.context, R.drawable.power);
                // setCompoundDrawables draws with the bounds already set, so the icon would not
                // show without this call. Bounds 15..60 by 0..45 give a 45×45 icon shifted 15 px
                // right.
                drawable15.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable15, null, null, null);
                break;
            case 1:
                Drawable drawable16 = ContextCompat.getDrawable(this.context, R.drawable.backss);
                drawable16.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable16, null, null, null);
                break;
            case 2:
                Drawable drawable17 = ContextCompat.getDrawable(this.context, R.drawable.ahead);
                drawable17.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable17, null, null, null);
                break;
            case 3:
                Drawable drawable18 = ContextCompat.getDrawable(this.context, R.drawable.reload);
                drawable18.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable18, null, null, null);
                break;
            case 4:
                Drawable drawable19 = ContextCompat.getDrawable(this.context, R.drawable.addd);
                drawable19.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable19, null, null, null);
                break;
            case 5:
                Drawable drawable20 = ContextCompat.getDrawable(this.context, R.drawable.toggle);
                drawable20.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable20, null, null, null);
                break;
            case 6:
                // Row 6 always shows the same label; only the icon follows the stored "PC" flag.
                // Any exception, such as a stored value that is not a Boolean, shows the off icon.
                try {
                    Boolean night2 = (Boolean) this.sp.getValue(this.context.getApplicationContext(), "PC", night);
                    if (night2.booleanValue()) {
                        ((ViewHolder) holder).msg.setText("电脑模式");
                        Drawable drawable21 = ContextCompat.getDrawable(this.context, R.drawable.laptopon);
                        drawable21.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable21, null, null, null);
                        // break inside the try leaves the switch, so case 6 never falls into case
                        // 7.
                        break;
                    } else {
                        ((ViewHolder) holder).msg.setText("电脑模式");
                        Drawable drawable22 = ContextCompat.getDrawable(this.context, R.drawable.laptopoff);
                        drawable22.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable22, null, null, null);
                        break;
                    }
                } catch (Exception e) {
                    ((ViewHolder) holder).msg.setText("电脑模式");
                    Drawable drawable23 = ContextCompat.getDrawable(this.context, R.drawable.laptopoff);
                    drawable23.setBounds(15, 0, 60, 45);
                    ((ViewHolder) holder).msg.setCompoundDrawables(drawable23, null, null, null);
                    break;
                }
            case 7:
                try {
                    // Same pattern as row 6, using the "night" flag: moon icon when true, sun when
                    // false or when reading fails.
                    Boolean night3 = (Boolean) this.sp.getValue(this.context.getApplicationContext(), "night", night);
                    if (night3.booleanValue()) {
                        ((ViewHolder) holder).msg.setText("夜间模式");
                        Drawable drawable24 = ContextCompat.getDrawable(this.context, R.drawable.night);
                        drawable24.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable24, null, null, null);
                        break;
                    } else {
                        ((ViewHolder) holder).msg.setText("夜间模式");
                        Drawable drawable25 = ContextCompat.getDrawable(this.context, R.drawable.sun);
                        drawable25.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable25, null, null, null);
                        break;
                    }
                } catch (Exception e2) {
                    ((ViewHolder) holder).msg.setText("夜间模式");
                    Drawable drawable26 = ContextCompat.getDrawable(this.context, R.drawable.sun);
                    drawable26.setBounds(15, 0, 60, 45);
                    ((ViewHolder) holder).msg.setCompoundDrawables(drawable26, null, null, null);
                    break;
                }
            case 8:
                Drawable drawable27 = ContextCompat.getDrawable(this.context, R.drawable.history);
                drawable27.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable27, null, null, null);
                break;
            case 9:
                Drawable drawable28 = ContextCompat.getDrawable(this.context, R.drawable.link);
                drawable28.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable28, null, null, null);
                break;
            case 10:
                Drawable drawable29 = ContextCompat.getDrawable(this.context, R.drawable.stars);
                drawable29.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable29, null, null, null);
                break;
            case 11:
                Drawable drawable30 = ContextCompat.getDrawable(this.context, R.drawable.download);
                drawable30.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable30, null, null, null);
                break;
            case 12:
                Drawable drawable31 = ContextCompat.getDrawable(this.context, R.drawable.collectset);
                drawable31.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable31, null, null, null);
                break;
            case 13:
                Drawable drawable32 = ContextCompat.getDrawable(this.context, R.drawable.skin);
                drawable32.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable32, null, null, null);
                break;
            case 14:
                Drawable drawable33 = ContextCompat.getDrawable(this.context, R.drawable.settings);
                drawable33.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable33, null, null, null);
                break;
        }
        // Every row gets the same background, whatever its position.
        Drawable drawable34 = ContextCompat.getDrawable(this.context, R.drawable.box);
        ((ViewHolder) holder).msg.setBackground(drawable34);
        // The click handler is attached only if a listener was set before this bind. Rows bound
        // earlier get one only when they are bound again.
        if (this.clickListener != null) {
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, not read when the tap happens.
                    RecyclerAdapter.this.clickListener.OnClick(((ViewHolder) holder).msg, position);
                }
            });
        }
        Log.e(TAG, "onBindViewHolder:" + this.mData);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Call this before the list is shown so that every bind sees the listener.
     */
    public void setClickListener(TextClickListener textClickListener) {
        this.clickListener = textClickListener;
    }
}
