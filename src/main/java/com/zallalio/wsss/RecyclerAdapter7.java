/*
 * Fills a fixed menu of rows inflated from item_list, choosing each row's left icon by its
 * position rather than by its text. Positions 0 through 7 each map to one icon. Position 3 instead
 * shows a fixed label, with a night or sun icon chosen from the stored "night" flag read through
 * sp_usercolor. Every row gets the box background, and a tap reports the bound position to an
 * optional TextClickListener, which must be set before binding. This adapter has no long-click
 * support.
 */
package com.zallalio.wsss;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public
class RecyclerAdapter7 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> dataList = new ArrayList<>();
    public String mData;
    private static final String TAG = "RecyclerAdapter";
    private TextClickListener clickListener;
    /**
     * A preference helper used only for the night lookup at position 3.
     */
    sp_usercolor sp_usercolor = new sp_usercolor();

    public RecyclerAdapter7(Context context, List<String> list) {
        this.context = context;
        // The caller's list is kept by reference, so its size is the row count.
        this.dataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        mData = dataList.get(position);

        ((ViewHolder) holder).msg.setText(mData);
        Drawable drawable;
        // The cases are listed out of numeric order, but each position 0–7 has exactly one. A
        // position above 7 matches no case, gets no icon set here, and still gets its text and
        // background.
        switch (position) {
            case 0:
                drawable = ContextCompat.getDrawable(context, R.drawable.power);
                // Every icon uses bounds 15, 0, 60, 45: a 45 by 45 pixel image inset 15 pixels
                // from the left.
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.drawable.history);
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 3:
                try {
                    // Any exception from reading the value or casting it to boolean is caught
                    // below and treated like false, which shows the sun icon.
                    if ((boolean) sp_usercolor.getValue(context.getApplicationContext(), "night", false)) {
                        ((ViewHolder) holder).msg.setText("夜间模式");
                        // Only a true value selects the night icon; the label text is the same in
                        // all three branches.
                        drawable = ContextCompat.getDrawable(context, R.drawable.night);
                        drawable.setBounds(15, 0, 60, 45);

                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);

                    } else {
                        ((ViewHolder) holder).msg.setText("夜间模式");
                        drawable = ContextCompat.getDrawable(context, R.drawable.sun);
                        drawable.setBounds(15, 0, 60, 45);

                        ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);

                    }
                } catch (Exception e) {
                    ((ViewHolder) holder).msg.setText("夜间模式");
                    drawable = ContextCompat.getDrawable(context, R.drawable.sun);
                    drawable.setBounds(15, 0, 60, 45);

                    ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);

                }
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.drawable.toggle);
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(context, R.drawable.skin);
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(context, R.drawable.download);
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(context, R.drawable.settings);
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(context, R.drawable.collectset);
                drawable.setBounds(15, 0, 60, 45);

                ((ViewHolder) holder).msg.setCompoundDrawables(drawable, null, null, null);
                break;
        }
        ((ViewHolder) holder).msg.setBackground(ContextCompat.getDrawable(context, R.drawable.box));




        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position from this bind, not the one at tap time.
                    clickListener.OnClick(((ViewHolder) holder).msg, position);
                }
            });
        }
        // Logs each row's text at error level every time it is bound.
        Log.e(TAG, "onBindViewHolder:" + mData);

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setClickListener(TextClickListener listener) {
        this.clickListener = listener;
    }


}
