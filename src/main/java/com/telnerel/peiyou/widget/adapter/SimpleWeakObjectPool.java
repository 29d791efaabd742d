/*
 * Fixed-capacity stack of weak references: put pushes onto the next slot and get pops the top one,
 * with curPointer marking the top and -1 meaning empty. get and put are synchronized, and
 * clearPool clears every held reference and resets the pointer.
 */
package com.telnerel.peiyou.widget.adapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 简单弱引用对象池
 */
public final class SimpleWeakObjectPool<T> {

    private WeakReference<T>[] objsPool;
    private int curPointer = -1;
    private int size;


    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }


    public SimpleWeakObjectPool() {
        this(5);
    }


    /**
     * 从池子中获取对象
     *
     * @return 可用对象
     */
    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        // The referent may already have been collected, so a popped slot can still yield null.
        T ts = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer--;
        return ts;
    }

    /**
     * 释放销毁的对象
     *
     * @param v 销毁的对象
     */
    public synchronized boolean put(T v) {
        // With the default capacity of 5, five puts leave curPointer at 4, which meets length - 1,
        // so a sixth put returns false.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        curPointer++;

        objsPool[curPointer] = new WeakReference<T>(v);
        return true;
    }


    /**
     * 清空所有
     */
    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            // 未填满的槽位为 null
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }

        this.curPointer = -1;
    }


    /**
     * 缓存池大小
     */
    public int size() {
        // Returns capacity, not the number of objects held.
        return objsPool == null ? 0 : objsPool.length;
    }


}
