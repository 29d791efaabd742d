/*
 * Shows a list of CommentBean entries as rows inside a LinearLayout and rebuilds every child view
 * whenever the data is set. Each row is a single TextView that joins the author name, an optional
 * reply-target name and the content, with each name as a clickable span. Every row has its own
 * CircleMovementMethod, and the row's click and long-click listeners forward the row index only
 * when that method reports isPassToTv().
 */
package com.telnerel.peiyou.widget.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.CommentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentListView extends LinearLayout {

    /**
     * This colour is given to each name span. It stays 0 with the one-argument constructor,
     * because initAttrs is not called there.
     */
    private int itemColor;
    private int itemSelectorColor;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    /**
     * Null until setDatas is first called; row indexes passed to the listeners are positions in
     * this list.
     */
    private List<CommentBean> mDatas;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(List<CommentBean> mDatas) {
        // A null list becomes an empty one, so the rebuild below just clears the rows.
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        notifyDataSetChanged();
    }

    public List<CommentBean> getDatas() {
        return mDatas;
    }

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            // Indexes 0 and 1 are the first two attributes of the styleable; a missing attribute
            // falls back to colorPrimary or default_clickable_color.
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.colorPrimary));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.default_clickable_color));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 通知界面更新
     */
    public void notifyDataSetChanged() {
        // All rows are removed first, so each call rebuilds the whole list and no stale rows
        // remain.
        this.removeAllViews();

        if (mDatas == null || mDatas.size() == 0)
            return;

        // One LayoutParams instance is shared by every row: full width, height wrapping the
        // content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mDatas.size(); i++) {
            View itemView = getView(i);
            Objects.requireNonNull(itemView, "listview item layout is null, please check getView()...");
            this.addView(itemView, i, layoutParams);
        }
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // The row is inflated without a parent, so its root layout params are dropped and replaced
        // by those from notifyDataSetChanged.
        View view = layoutInflater.inflate(R.layout.item_comment, null, false);
        TextView commentTv = view.findViewById(R.id.commentTv);
        // Each row gets a new movement method, so the isPassToTv state checked by the listeners
        // belongs to this row only.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        CommentBean commentBean = mDatas.get(position);
        String fromName = commentBean.getCommentRealname();
        String toName = "";
        // With no reply target, toName stays empty and the text is just "from:  content".
        if (commentBean.getToReplyUser() != null) {
            toName = commentBean.getToReplyUser().getName();
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Example: author A replying to B with content hi gives the text "A 回复 B:  hi".
        stringBuilder.append(setClickableSpan(fromName, "" + commentBean.getCommentUserid()));//评论者
        if (!TextUtils.isEmpty(toName)) {
            stringBuilder.append(" 回复 ");
            stringBuilder.append(setClickableSpan(toName, "" + commentBean.getToReplyUser().getId()));//被评论者
        }
        stringBuilder.append(":  ");
        stringBuilder.append(commentBean.getContent());
        commentTv.setText(stringBuilder);
        commentTv.setMovementMethod(circleMovementMethod);
        // The captured final position gives the callback this row's index into mDatas.
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    // The long press is consumed only when it is forwarded; otherwise this returns
                    // false and leaves the press unhandled.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * 设置部分文字点击事件
     */
    private SpannableString setClickableSpan(String clickStr, final String userId) {
        SpannableString spanableInfo = new SpannableString(clickStr);
        // The span's onClick is empty, so tapping a name triggers no callback from this view.
        SpannableClickable clickable = new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
            }
        };
        spanableInfo.setSpan(clickable, 0, spanableInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * The position is the row's index in the list given to setDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
