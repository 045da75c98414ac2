/*
 * Shows three parallel string lists as three-line rows in the item_list3 layout and cuts each line
 * to a fixed length. The first list sets the row count, and each position reads the same index
 * from all three lists. Click and long-click handlers are wired during binding only when their
 * listeners were set first. A click reports the msg view and the bind-time position, and a long
 * click reports the row view and its layout position.
 */
package com.zallalio.wsss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecyclerAdapter";
    public Context context;
    public String mData;
    public String mData2;
    public String mData3;
    private OnItemLongClickListener mOnItemLongClickListener;
    public List<String> dataList = new ArrayList<>();
    public List<String> dataList2 = new ArrayList<>();
    /**
     * dataList2 and dataList3 must each hold at least dataList.size() entries, or binding a later
     * row throws IndexOutOfBoundsException.
     */
    public List<String> dataList3 = new ArrayList<>();
    private TextClickListener clickListener = null;

    public RecyclerAdapter3(Context context, List<String> dataList, List<String> dataList2, List<String> dataList3) {
        this.context = context;
        this.dataList = dataList;
        this.dataList2 = dataList2;
        this.dataList3 = dataList3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_list3, parent, false);
        return new ViewHolder3(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.mData = this.dataList.get(position);
        this.mData2 = this.dataList2.get(position);
        this.mData3 = this.dataList3.get(position);
        // A 12-char title keeps 8 chars and gains "..", showing 10 chars, and a 7-char title is
        // shown whole.
        if (this.mData.length() >= 8) {
            ((ViewHolder3) holder).msg.setText(this.mData.substring(0, 8) + "..");
        } else {
            ((ViewHolder3) holder).msg.setText(this.mData);
        }
        // Second line is cut at 22 chars with the same ".." suffix.
        if (this.mData2.length() >= 22) {
            ((ViewHolder3) holder).msg2.setText(this.mData2.substring(0, 22) + "..");
        } else {
            ((ViewHolder3) holder).msg2.setText(this.mData2);
        }
        // Third line is cut to 19 chars with no suffix. A 25-char value shows its first 19 chars.
        if (this.mData3.length() >= 19) {
            ((ViewHolder3) holder).msg3.setText(this.mData3.substring(0, 19));
        } else {
            ((ViewHolder3) holder).msg3.setText(this.mData3);
        }
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the value captured when this row was bound.
                    RecyclerAdapter3.this.clickListener.OnClick(((ViewHolder3) holder).msg, position);
                }
            });
        }
        if (this.mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Taken from the holder when pressed, so it matches the row's current layout
                    // position.
                    int pos = holder.getLayoutPosition();
                    RecyclerAdapter3.this.mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public void setClickListener(TextClickListener textClickListener) {
        this.clickListener = textClickListener;
    }

    /**
     * Like setClickListener, this takes effect only for rows bound after the call.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
