/*
 * Connects the eleven view fields of a ClassAllViewBinder.HomeAllViewHolder to the views inside
 * its item layout, then lets them be released. The constructor resolves each id under the given
 * source view and writes the result straight into the holder's package-level field. unbind later
 * nulls those same fields and forgets the holder, so the two must run in that order, once each.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.home.viewbinder.ClassAllViewBinder.HomeAllViewHolder;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassAllViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
    private HomeAllViewHolder target;

    @UiThread
    public ClassAllViewBinder$HomeAllViewHolder_ViewBinding(HomeAllViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent from source or the view has another type, so construction fails rather than
        // leaving a null field.
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        target.iv_bm = Utils.findRequiredViewAsType(source, R.id.iv_bm, "field 'iv_bm'", ImageView.class);
        target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
        target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
        target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The avatar field is bound to the cv_teacher id, not to an id named after the field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'ivAvatar'", CircleImageView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
        target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAllViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so callers must unbind at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvParent = null;
        target.tvBanben = null;
        target.iv_bm = null;
        target.ivStar = null;
        target.tvClaName = null;
        target.aflLayout = null;
        target.tvTime = null;
        target.ivAvatar = null;
        target.tvTeacher = null;
        target.tvBmCount = null;
        target.tvBm = null;
    }
}
