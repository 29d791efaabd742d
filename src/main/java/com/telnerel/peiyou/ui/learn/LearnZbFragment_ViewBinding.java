/*
 * Binds LearnZbFragment's list field to the rv_list view in its layout and nulls it on unbind. The
 * parent binding runs first on bind and last on unbind, and a second unbind throws.
 */
package com.telnerel.peiyou.ui.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LearnZbFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LearnZbFragment target;

    public LearnZbFragment_ViewBinding(LearnZbFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LearnZbFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
