/*
 * Turns each ClassDataBean into a row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout, and the holder's constructor binds its views. onBindViewHolder then
 * fills the cover image, the lecture count, a read-only progress bar with its percentage, the
 * course name, the start time and the expiry text, and installs a click listener. A tap looks up
 * MainFragment in the stored activity and starts ClassDetailFragment with the row's id.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classes.ClassDataBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.main.MainFragment;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportActivity;

public class MyClassViewBinder extends ItemViewBinder<ClassDataBean, MyClassViewBinder.MyClassViewHolder> {
    /**
     * Host activity, read only when a row is tapped, to find the MainFragment that starts the
     * detail screen.
     */
    private SupportActivity _mActivity;
    private int type;

    public MyClassViewBinder(SupportActivity activity, int type) {
        this._mActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    protected MyClassViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.list_item_my_class, parent, false);
        return new MyClassViewHolder(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindViewHolder(@NonNull MyClassViewHolder holder, @NonNull ClassDataBean classDataBean) {
        Glide.with(holder.iv_bg).load("https://assets.example/" + classDataBean.getImg()).into(holder.iv_bg);
        holder.tv_cla_count.setText("共" + classDataBean.getTotalPlay() + "讲");
        // Disabled so the bar only shows progress and cannot be dragged.
        holder.seekBar.setEnabled(false);
        // Skips the division when the total is empty or zero. Both counts must be integer strings
        // or parseInt throws. Example: 3 played of a total of 8 gives 300 / 8 = 37 with integer
        // division, so the label reads 37%.
        if (!RxDataTool.isNullString(classDataBean.getTotalPlay()) && Integer.parseInt(classDataBean.getTotalPlay()) != 0) {
            holder.seekBar.setMax(Integer.parseInt(classDataBean.getTotalPlay()));
            holder.seekBar.setProgress(Integer.parseInt(classDataBean.getAlreadyPlay()));
            int per = Integer.parseInt(classDataBean.getAlreadyPlay()) * 100 / Integer.parseInt(classDataBean.getTotalPlay());
            holder.tv_kk_jd.setText("开课进度" + per + "%");
        } else {
            // Holders are recycled, so the progress is reset here rather than left over from a
            // previous row.
            holder.seekBar.setProgress(0);
            holder.tv_kk_jd.setText("开课进度0%");
        }
        String name = classDataBean.getCourseName();
        holder.tv_name.setText(name);
        if (RxDataTool.isNullString(classDataBean.getCurriculumStart())) {
            // INVISIBLE keeps the view's space, so the row layout does not shift.
            holder.tv_kk_time.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_kk_time.setVisibility(View.VISIBLE);
            String curriculumStart = classDataBean.getCurriculumStart();
            if (!RxDataTool.isNullString(curriculumStart)) {
                String week = Utils.getChineseWeekDay(curriculumStart);
                // Takes characters 5 to 9 and 11 to 15 of the start value. For a year-month-day
                // hour:minute form these are the month-day and the hour:minute, with the weekday
                // placed between them. A value shorter than 16 characters makes substring throw.
                holder.tv_kk_time.setText(curriculumStart.substring(5, 10) + " " + week + curriculumStart.substring(11, 16) + "开课");
            }
        }
        String overTIme = classDataBean.getOverTime();
        // The study-card label is shown verbatim. Otherwise the first 10 characters become the
        // expiry date. A null value or one of 10 characters or fewer clears the text.
        if ("学习卡课程".equals(overTIme)) {
            holder.tv_end_time.setText(overTIme);
        } else {
            if (overTIme != null && overTIme.length() > 10) {
                overTIme = "有效期至" + overTIme.substring(0, 10);
                holder.tv_end_time.setText(overTIme);
            } else {
                holder.tv_end_time.setText("");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the row is tapped and must be an integer string.
                // findFragment must return a MainFragment, or the start call cannot run.
                String id = classDataBean.getId();
                MainFragment toFragment = _mActivity.findFragment(MainFragment.class);
                toFragment.start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
            }
        });
    }

    static class MyClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_cla_count)
        TextView tv_cla_count;
        @BindView(R.id.tv_kk_time)
        TextView tv_kk_time;
        @BindView(R.id.tv_kk_jd)
        TextView tv_kk_jd;

        MyClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
