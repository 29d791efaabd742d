/*
 * A bottom popup that shows an optional block of text followed by images, all in one scrolling
 * list. The constructor only stores the text and a comma-separated image string. onCreate turns
 * them into ClassImgBean rows drawn by ImgTextViewBinder, and onShow wires the close button. With
 * the one-argument constructor both values are null and the list is empty.
 */
package com.telnerel.peiyou.ui.pyclass.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassImgBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.ImgTextViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeListDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

@SuppressLint("ViewConstructor")
public class PyDetailPopup extends BottomPopupView {
    /**
     * Becomes the first row when it is neither null nor empty.
     */
    private String text;

    /**
     * A comma-separated string, and each piece becomes its own row after the text row.
     */
    private String img;

    public PyDetailPopup(@NonNull Context context) {
        super(context);
    }

    public PyDetailPopup(@NonNull Context context, String text, String img) {
        super(context);
        this.text = text;
        this.img = img;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rv_detail = findViewById(R.id.rv_detail);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        rv_detail.setLayoutManager(manager);
        rv_detail.addItemDecoration(new DeListDecoration());
        CommonAdapter mAdapter = new CommonAdapter();
        // Text rows and image rows are both ClassImgBean, so this single binder draws every row.
        mAdapter.register(ClassImgBean.class, new ImgTextViewBinder());
        rv_detail.setAdapter(mAdapter);

        Items items = new Items();
        if (!TextUtils.isEmpty(text)) {
            items.add(new ClassImgBean(null, text));
        }
        if (!TextUtils.isEmpty(img)) {
            // String.split drops trailing empty pieces but keeps inner ones: "a.png,,b.png" gives
            // three rows, the middle one with an empty entry, while "a.png," gives one row.
            String[] strs = img.split(",");
            for (String str : strs) {
                // Image rows pass the piece as the first argument and null as the second, the
                // reverse of the text row.
                items.add(new ClassImgBean(str, null));
            }
        }
        mAdapter.setItems(items);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Wired on each show, and the lambda replaces any earlier listener.
        findViewById(R.id.iv_dis).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_py_detail;
    }

    @Override
    protected int getMaxHeight() {
        // Limits height to 85% of the window height, the same cap as the collect popup.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

}
