/*
 * Connects QuestJxListFragment to its layout. The constructor looks up tv_title and rv_detail and
 * sets a debounced click on iv_back that calls clickBack. unbind clears those fields and the
 * listener, and calling it a second time throws.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class QuestJxListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QuestJxListFragment target;

    /**
     * The back view is kept so that unbind can remove its click listener.
     */
    private View view7f0a0365;

    @UiThread
    public QuestJxListFragment_ViewBinding(final QuestJxListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        view7f0a0365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        QuestJxListFragment target = this.target;
        // target also acts as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.rv_detail = null;

        view7f0a0365.setOnClickListener(null);
        view7f0a0365 = null;

        super.unbind();
    }
}
