/*
 * Stand-in for TransformersLayout's TransformersHolderCreator (com.zaaach.transformerslayout), which no registry
 * here serves: names the item layout and makes a Holder for each inflated item.
 */
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
