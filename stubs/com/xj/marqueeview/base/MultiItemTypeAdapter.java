// Stand-in for xj MarqueeView's MultiItemTypeAdapter (com.xj.marqueeview.base): items that a MarqueeView flips through.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /** Inflates the holder for the item at position. */
    abstract ViewHolder createViewHolder(ViewGroup parent, int position);

    protected abstract void convert(ViewHolder holder, T t, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Builds and binds the view of one item; tapping it reports to the click listener. */
    public View getItemView(ViewGroup parent, final int position) {
        ViewHolder holder = createViewHolder(parent, position);
        convert(holder, mDatas.get(position), position);
        final View view = holder.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
