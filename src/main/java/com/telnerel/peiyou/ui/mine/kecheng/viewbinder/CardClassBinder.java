/*
 * Renders a ClassDataBean as a course card in a MultiType list and opens the course detail when
 * the card is tapped. onCreateViewHolder inflates the row and wraps it in CardViewHolder, whose
 * views ButterKnife binds. onBindViewHolder refills every view of a possibly recycled holder. It
 * loads the teacher avatar asynchronously with Glide, rebuilds the label chips and sets the click
 * listener. The avatar URL is kept in the image view's tag and in pendingAvatar, so a late image
 * load can tell that the holder now shows another course.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.Utils;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classes.ClassDataBean;
import com.telnerel.peiyou.model.bean.home.HomeItemBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportActivity;

public class CardClassBinder extends ItemViewBinder<ClassDataBean, CardClassBinder.CardViewHolder> {

    /**
     * Used on click to find the CardDetailFragment that starts the detail screen.
     */
    private SupportActivity _mActivity;

    public CardClassBinder(SupportActivity mActivity) {
        this._mActivity = mActivity;
    }

    @Override
    protected CardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_home_jp, parent, false);
        final HomeItemBean news = new HomeItemBean();
        root.setTag(news);
        return new CardViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(CardViewHolder holder, ClassDataBean jingPinIndex) {
        holder.getAdapterPosition();
        // The tag holds the URL of the image last applied to this view, or null if none has been
        // applied yet.
        String tag = (String) holder.ivAvatar.getTag();
        // reset the avatar only when the view was showing a different teacher's image
        if (!TextUtils.equals("https://cdn.edu-app.example/"+jingPinIndex.getTeacherImg(),tag)){
            holder.ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        // Recorded before the load starts so the callback can compare against it. Example: a
        // holder bound to course A is recycled for course B before A's image arrives;
        // pendingAvatar is then B's URL, so A's callback returns without touching the view.
        holder.pendingAvatar = "https://cdn.edu-app.example/"+jingPinIndex.getTeacherImg();

        // The application context is used, so the request is not cancelled along with the
        // activity; the URL check in the callback guards the result instead.
        Glide.with(Utils.getContext())
                .load("https://cdn.edu-app.example/"+jingPinIndex.getTeacherImg())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (!TextUtils.equals("https://cdn.edu-app.example/"+jingPinIndex.getTeacherImg(), holder.pendingAvatar)) {
                            return;
                        }
                        // Storing the URL as the tag lets a later bind of the same course keep
                        // this image instead of first showing the default avatar.
                        holder.ivAvatar.setTag("https://cdn.edu-app.example/"+jingPinIndex.getTeacherImg());
                        holder.ivAvatar.setImageDrawable(resource);
                    }
                });
        AutoFlowLayout flowLayout = holder.aflLayout;
        flowLayout.setVisibility(View.VISIBLE);
        // These two views are hidden with INVISIBLE, so they still take up their space in the row.
        holder.tv_bm.setVisibility(View.INVISIBLE);
        holder.iv_bm.setVisibility(View.INVISIBLE);
        holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
        holder.tvBanben.setText(jingPinIndex.getJcversion());
        String courseName = jingPinIndex.getCourseName();
        holder.tvClaName.setText(courseName);
        String label1 = jingPinIndex.getLabel();
        // Old chips are removed first, since a recycled holder still holds the previous course's
        // labels.
        holder.aflLayout.removeAllViews();
        if (label1 != null) {
            // Labels are comma separated, one chip per piece: "a,b" gives two chips, an empty
            // string gives one empty chip, and a null label gives none.
            String[] split = label1.split(",");
            for (String label : split) {
                // Inflated with a null parent, so the chip's root layout_* attributes are not
                // applied and the flow layout supplies default layout parameters.
                View labelView = LayoutInflater.from(holder.aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                TextView tv_attr_tag = labelView.findViewById(R.id.tv_attr_tag);
                tv_attr_tag.setText(label);
                holder.aflLayout.addView(labelView);
            }
        }

        // String concatenation turns a null start time into the text null followed by the suffix.
        String startTime = jingPinIndex.getCurriculumStart()+"开课";
        holder.tvTime.setText(startTime);

        String teacherName = jingPinIndex.getTeacherName();
        holder.tvTeacher.setText(teacherName);

        // A new listener replaces the old one on each bind, so a recycled card opens the course it
        // now shows.
        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = jingPinIndex.getId();
                CardDetailFragment cardDetailFragment = _mActivity.findFragment(CardDetailFragment.class);
                // The id must parse as a decimal int; a null or non-numeric id throws
                // NumberFormatException here. The lookup expects a CardDetailFragment in the
                // activity's fragment stack.
                cardDetailFragment.start(ClassDetailFragment.newInstance(Integer.parseInt(id)));

            }
        });
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_parent)
        CardView cvParent;

        @BindView(R.id.tv_banben)
        TextView tvBanben;

        @BindView(R.id.tv_cla_name)
        TextView tvClaName;

        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_bm_count)
        TextView tv_bm_count;

        @BindView(R.id.cv_teacher)
        CircleImageView ivAvatar;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.tv_bm)
        TextView tv_bm;

        @BindView(R.id.iv_bm)
        ImageView iv_bm;

        /**
         * URL of the avatar this holder is waiting for; only a load for that URL may set the
         * image.
         */
        String pendingAvatar;

        CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
