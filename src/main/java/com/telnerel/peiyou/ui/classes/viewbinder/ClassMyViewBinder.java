/*
 * Renders each ClassesDataBean as a row in a multi-type RecyclerView list. onCreateViewHolder
 * inflates the row and the holder binds its views through ButterKnife. onBindViewHolder then fills
 * the name and start time and picks the icon, colours and labels from the bean's type code.
 * Tapping a row hands the bean's id to the ClassDetailActivity given at construction.
 */
package com.telnerel.peiyou.ui.classes.viewbinder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classes.ClassesDataBean;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.classes.ClassDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class ClassMyViewBinder extends ItemViewBinder<ClassesDataBean, ClassMyViewBinder.HomeAllViewHolder> {


    private ClassDetailActivity mActivity;

    public ClassMyViewBinder(ClassDetailActivity mActivity) {

        this.mActivity = mActivity;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.list_item_classes_my, parent, false);
        rootView.setTag(new JingPinIndex());
        return new HomeAllViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull ClassesDataBean bean) {


        holder.tv1_name.setText(bean.getCourseName());

        // Strings longer than 16 characters are cut to the six characters at indices 10 through
        // 15, so a 19-character value keeps only those six; strings of 1 to 16 characters are
        // shown whole.
        String curriculumStart = bean.getCurriculumStart();
        // a recycled holder may still have the time hidden from a previous item
        holder.tv1_time.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(curriculumStart)) {
            // An empty or null start time hides the label but keeps its space in the layout; the
            // branches below still set text on it, which stays unseen.
            holder.tv1_time.setVisibility(View.INVISIBLE);
        } else if (curriculumStart.length() > 16) {
            curriculumStart = bean.getCurriculumStart().substring(10, 16);

        }


        // Type codes 0, 2 and 3 give a grey card with grey text and differ only in icon and
        // labels; code 4 and any other value, null included, give the accent card with white text,
        // and only 4 reads as about to start.
        if ("0".equals(bean.getType())) {
            holder.iv1.setImageResource(R.drawable.study_btn_rili02);
            holder.tv1_time.setTextColor(Color.parseColor("#666666"));
            holder.tv1_time.setText(curriculumStart + " ");
            holder.cv_1.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tv1_type.setTextColor(Color.parseColor("#666666"));
            holder.tv1_type.setText("未开始");
            holder.tv1.setText("待开课");
        } else if ("2".equals(bean.getType())) {
            // Codes 0 and 2 use the rili02 icon; all other codes use rili01.
            holder.iv1.setImageResource(R.drawable.study_btn_rili02);
            holder.tv1_time.setTextColor(Color.parseColor("#666666"));
            holder.tv1_time.setText(curriculumStart + " ");
            holder.cv_1.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tv1_type.setTextColor(Color.parseColor("#666666"));
            holder.tv1_type.setText("已结束");
            holder.tv1.setText("回放生成中");
        } else if ("3".equals(bean.getType())) {
            holder.iv1.setImageResource(R.drawable.study_btn_rili01);
            holder.tv1_time.setTextColor(Color.parseColor("#666666"));
            holder.tv1_time.setText(curriculumStart + " ");
            holder.cv_1.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tv1_type.setTextColor(Color.parseColor("#666666"));
            holder.tv1_type.setText("已结束");
            holder.tv1.setText("看回放");
        } else if ("4".equals(bean.getType())) {
            holder.iv1.setImageResource(R.drawable.study_btn_rili01);
            holder.tv1_time.setTextColor(Color.WHITE);
            holder.tv1_time.setText(curriculumStart + " ");
            holder.cv_1.setCardBackgroundColor(Color.parseColor("#42C7DB"));
            holder.tv1_type.setTextColor(Color.WHITE);
            holder.tv1_type.setText("即将开课");
            holder.tv1.setText("去上课");
        } else {
            // Every unmatched code, such as 1 or an unknown string, is shown as a class in
            // progress.
            holder.iv1.setImageResource(R.drawable.study_btn_rili01);
            holder.tv1_time.setTextColor(Color.WHITE);
            holder.tv1_time.setText(curriculumStart + " ");
            holder.cv_1.setCardBackgroundColor(Color.parseColor("#42C7DB"));
            holder.tv1_type.setTextColor(Color.WHITE);
            holder.tv1_type.setText("开课中");
            holder.tv1.setText("去上课");
        }


        // Each rebind replaces the listener, so a recycled row reports the id of the bean it
        // currently shows, read at tap time.
        holder.cvParent1.setOnClickListener(v -> {
            String id = bean.getId();
            mActivity.loaRoot(id);

        });


    }


    /**
     * The view fields are package-private because the binding class assigns them directly; binding
     * happens once per holder, in the constructor.
     */
    static class HomeAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl1)
        ConstraintLayout cvParent1;
        @BindView(R.id.cv_1)
        CardView cv_1;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv1_name)
        TextView tv1_name;
        @BindView(R.id.tv1_type)
        TextView tv1_type;
        @BindView(R.id.tv1_time)
        TextView tv1_time;
        @BindView(R.id.tv1)
        TextView tv1;


        HomeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
