/*
 * Fills a RecyclerView menu from a list of strings, one row per entry, using the item_list layout
 * and the msg text view of ViewHolder. onBindViewHolder sets each row's text, then picks a
 * left-side icon by row position. Rows 6 and 7 replace the text with a fixed label and choose
 * between two icons from a boolean read through sp_usercolor under the keys "PC" and "night".
 * Every row gets the box background. A click handler is attached during binding only when a
 * TextClickListener was set beforehand through setClickListener.
 */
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

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag for the Log.e call at the end of onBindViewHolder.
     */
    private static final String TAG = "RecyclerAdapter";
    /**
     * Used both to inflate rows and to load every icon and the background drawable.
     */
    public Context context;
    /**
     * Overwritten on every bind, so it only holds the string of the most recently bound row, which
     * the closing log line prints.
     */
    public String mData;
    /**
     * Settings reader that rows 6 and 7 query on each bind with the application context, so a
     * changed flag only shows once that row is bound again.
     */
    sp_usercolor sp = new sp_usercolor();
    /**
     * The empty list is replaced by the constructor argument, so the adapter shows the caller's
     * list object itself and getItemCount follows its size.
     */
    public List<String> dataList = new ArrayList<>();
    /**
     * Stays null until setClickListener is called; rows bound while it is null get no click
     * handler.
     */
    private TextClickListener clickListener = null;

    public RecyclerAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.mData = this.dataList.get(position);
        ((ViewHolder) holder).msg.setText(this.mData);
        Drawable drawable;
        // Position alone selects the icon; only positions 0 to 14 have a case, so any later
        // position gets no icon from this switch.
        switch (position) {
            case 0:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.power);
                // setCompoundDrawables draws nothing without bounds; (15, 0, 60, 45) gives a 45 by
                // 45 pixel icon (60 - 15 = 45 wide) shifted 15 pixels right in the left slot, and
                // every case uses the same bounds.
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.backss);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.ahead);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.reload);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.addd);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.toggle);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 6:
                try {
                    // The stored value is cast to Boolean: true shows laptopon, false shows
                    // laptopoff; if the lookup throws or the value is not a Boolean, the
                    // ClassCastException lands in the catch, which shows the off icon.
                    if ((Boolean) this.sp.getValue(this.context.getApplicationContext(), "PC", false)) {
                        ((ViewHolder) holder).msg.setText("电脑模式");
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.laptopon);
                        drawable.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                        // Each break inside this try/catch leaves the whole switch, so case 6
                        // never falls through into case 7.
                        break;
                    } else {
                        ((ViewHolder) holder).msg.setText("电脑模式");
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.laptopoff);
                        drawable.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                        break;
                    }
                } catch (Exception e) {
                    ((ViewHolder) holder).msg.setText("电脑模式");
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.laptopoff);
                    drawable.setBounds(15, 0, 60, 45);
                    ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
            case 7:
                try {
                    // Same pattern as row 6 with the "night" key: true shows the night icon, while
                    // false or any exception shows sun.
                    if ((Boolean) this.sp.getValue(this.context.getApplicationContext(), "night", false)) {
                        ((ViewHolder) holder).msg.setText("夜间模式");
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.night);
                        drawable.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                        break;
                    } else {
                        ((ViewHolder) holder).msg.setText("夜间模式");
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.sun);
                        drawable.setBounds(15, 0, 60, 45);
                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                        break;
                    }
                } catch (Exception e2) {
                    ((ViewHolder) holder).msg.setText("夜间模式");
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.sun);
                    drawable.setBounds(15, 0, 60, 45);
                    ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
            case 8:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.history);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 9:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.link);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 10:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.stars);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 11:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.download);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 12:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.collectset);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 13:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.skin);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 14:
                drawable = ContextCompat.getDrawable(this.context, R.drawable.settings);
                drawable.setBounds(15, 0, 60, 45);
                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
        }
        ((ViewHolder) holder).msg.setBackground(ContextCompat.getDrawable(this.context, R.drawable.box));
        if (this.clickListener != null) {
            // OnClick receives the position captured at this bind, not one read from the holder at
            // click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the msg text view rather than the whole row, so the listener gets the
                    // view that shows the label.
                    RecyclerAdapter.this.clickListener.OnClick(((ViewHolder) holder).msg, position);
                }
            });
        }
        // Logs at error level on every bind, once per row shown.
        Log.e(TAG, "onBindViewHolder:" + this.mData);
    }

    @Override
    public int getItemCount() {
        // Row count is the list's current size; changes to the list appear only after the caller
        // notifies the adapter.
        return this.dataList.size();
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their earlier handler,
     * or none, until rebound.
     */
    public void setClickListener(TextClickListener textClickListener) {
        this.clickListener = textClickListener;
    }
}
