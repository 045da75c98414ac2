/*
 * Shows a list of strings as rows inflated from item_list, each with a file icon and its text cut
 * to fourteen characters. onCreateViewHolder always builds a ViewHolder5, which is why
 * onBindViewHolder can cast every holder to that type. getItemCount and binding both read the
 * caller's list. The optional tap and long-press listeners are attached during binding, so they
 * reach only rows bound after they are set.
 */
package com.zallalio.wsss;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public
class RecyclerAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
            public Context context;
            public List<String> dataList = new ArrayList<>();
    public String mData;
            private static final String TAG = "RecyclerAdapter";
    private TextClickListener clickListener;
    public RecyclerAdapter5(Context context, List<String> list){
        this.context=context;
        // Keeps the caller's list object, not a copy, so edits the caller makes show up in
        // getItemCount and later binds.
        this.dataList=list;


    }
    @NonNull
    @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=LayoutInflater.from(context).inflate(R.layout.item_list,parent,false);
                return new ViewHolder5(view);
            }

            @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Shared by all rows; it ends up holding whichever row was bound last.
        mData=dataList.get(position);
        // The cutoff is 14: a 20-character string shows its first 14 plus "..", and a string of
        // exactly 14 keeps all 14 and still gets "..".
        if(mData.length()>=14) {
            ((ViewHolder5) holder).msg.setText(mData.substring(0, 14)+"..");
        }else ((ViewHolder5) holder).msg.setText(mData);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.file);
        // Left 15 to right 65 and top 0 to bottom 45 give an icon 50 pixels wide and 45 tall.
        drawable.setBounds(15, 0, 65, 45);

        ((ViewHolder5) holder).msg.setCompoundDrawables(drawable, null, null,null);
                if (clickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position passed here is fixed when the row is bound.
                            clickListener.OnClick(((ViewHolder5) holder).msg, position);
                        }
                    });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();//必须是布局的位置，不能是getAdapterPosition()
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // True marks the long press as handled, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

            @Override
            public int getItemCount() {
                return dataList.size();
    }

    public  void setClickListener(TextClickListener listener){
        this.clickListener = listener;
    }
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
        }
