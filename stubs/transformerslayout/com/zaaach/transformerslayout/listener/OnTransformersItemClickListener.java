/*
 * Stand-in for TransformersLayout's OnTransformersItemClickListener (com.zaaach.transformerslayout), which no
 * registry here serves: told the index of a tapped item.
 */
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
