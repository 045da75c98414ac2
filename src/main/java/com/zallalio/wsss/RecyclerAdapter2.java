/*
 * Shows two parallel string lists as two-line rows in the item_list2 layout and cuts each line to
 * a fixed length. The row count comes from the first list, and each position reads the same index
 * from both lists. Click and long-click handlers are attached during binding only if their
 * listeners were set beforehand.
 */
package com.zallalio.wsss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecyclerAdapter";
    public Context context;
    public String mData;
    public String mData2;
    /**
     * Set through setOnItemLongClickListener; while null, rows get no long-press handler.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    public List<String> dataList = new ArrayList<>();
    /**
     * Needs at least as many entries as dataList, because getItemCount uses dataList's size and
     * binding reads this list at the same position.
     */
    public List<String> dataList2 = new ArrayList<>();
    private TextClickListener clickListener = null;

    public RecyclerAdapter2(Context context, List<String> dataList, List<String> dataList2) {
        this.context = context;
        this.dataList = dataList;
        this.dataList2 = dataList2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_list2, parent, false);
        return new ViewHolder2(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.mData = this.dataList.get(position);
        this.mData2 = this.dataList2.get(position);
        // A value of 8 or more chars is cut to 8 and gets "..": "abcdefghij" becomes "abcdefgh..",
        // and an exactly 8-char value also gains the dots.
        if (this.mData.length() >= 8) {
            ((ViewHolder2) holder).msg.setText(this.mData.substring(0, 8) + "..");
        } else {
            ((ViewHolder2) holder).msg.setText(this.mData);
        }
        // The second line follows the same rule at 22 chars, so a 30-char value shows 22 chars
        // plus "..".
        if (this.mData2.length() >= 22) {
            ((ViewHolder2) holder).msg2.setText(this.mData2.substring(0, 22) + "..");
        } else {
            ((ViewHolder2) holder).msg2.setText(this.mData2);
        }
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time.
                    RecyclerAdapter2.this.clickListener.OnClick(((ViewHolder2) holder).msg, position);
                }
            });
        }
        if (this.mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reads the position at press time instead of the bound value, so it reflects
                    // where the row currently sits in the layout.
                    int pos = holder.getLayoutPosition();
                    RecyclerAdapter2.this.mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so the short-click handler does not
                    // also fire.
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

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
