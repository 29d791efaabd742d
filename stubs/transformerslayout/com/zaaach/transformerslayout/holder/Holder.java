/*
 * Stand-in for TransformersLayout's Holder (com.zaaach.transformerslayout), which no registry here serves: holds
 * the views of one grid item; initView finds them once, onBind fills them for an item.
 */
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> data, T item, int position);
}
