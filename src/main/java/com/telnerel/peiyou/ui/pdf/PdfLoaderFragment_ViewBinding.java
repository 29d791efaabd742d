/*
 * A ButterKnife binding that assigns the fragment's view fields from the inflated layout and
 * routes clicks on tv_xz, iv_star and iv_back to clickXz, clickStar and clickBack. The fragment's
 * own annotations are what connect these ids to those methods. unbind undoes all of this in
 * reverse, so the fragment holds no views after its view is destroyed.
 */
package com.telnerel.peiyou.ui.pdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class PdfLoaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PdfLoaderFragment target;

    private View tvXzView;
    private View ivStarView;
    private View ivBackView;

    /**
     * Each lookup fails at once with a message naming the field or method if the id is missing
     * from the layout.
     */
    public PdfLoaderFragment_ViewBinding(final PdfLoaderFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_turn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'tv_turn'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_xz, "field 'tv_xz' and method 'clickXz'");
        target.tv_xz = Utils.castView(view, R.id.tv_xz, "field 'tv_xz'", TextView.class);
        tvXzView = view;
        // The debouncing listener drops a second click that arrives within the same frame, so a
        // double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickXz();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'clickStar'");
        target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
        ivStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStar();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.line_progress, "field 'progressBar'", CircleProgressBar.class);
        target.root = Utils.findRequiredViewAsType(source,
                R.id.remote_pdf_root, "field 'root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        PdfLoaderFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_turn = null;
        target.tv_xz = null;
        target.iv_star = null;
        target.progressBar = null;
        target.root = null;

        // Listeners are removed and the views released so the detached views no longer reference
        // the fragment.
        tvXzView.setOnClickListener(null);
        tvXzView = null;
        ivStarView.setOnClickListener(null);
        ivStarView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
