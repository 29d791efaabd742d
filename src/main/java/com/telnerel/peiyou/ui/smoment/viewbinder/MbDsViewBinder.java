/*
 * Renders the timed-publish row of a multi-type list, showing the chosen time or an off hint, and
 * opens a date-time picker when the row is tapped. The picker's confirm button writes the selected
 * time into the row's bean, and its cancel icon clears it. Either way the row is then rebound
 * through the owning adapter. The picker is kept in a field shared by every bound row, and the
 * custom buttons read it when clicked.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ldf.calendar.model.CalendarDate;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbDsBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class MbDsViewBinder extends ItemViewBinder<MbDsBean, MbDsViewBinder.MbViewHolder> {

    /**
     * Supplies the Context for building the picker.
     */
    private BxqFbFragment fragment;

    public MbDsViewBinder(BxqFbFragment fg){
        this.fragment = fg;
    }

    @Override
    protected MbDsViewBinder.MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbDsViewBinder.MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbDsViewBinder.MbViewHolder holder, @NonNull MbDsBean bean) {
        holder.tv_title.setText("定时发布");
        // The hint shows only while the text is empty, so clearing the content makes the row read
        // as off.
        holder.tv_content.setHint("关闭");
        // A null or empty content clears the text, so a recycled view never keeps a previous row's
        // time.
        if (RxDataTool.isNullString(bean.getContent())){
            holder.tv_content.setText(null);
        }else {
            holder.tv_content.setText(bean.getContent());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarDate now_calendar = new CalendarDate();
                Calendar start_date = Calendar.getInstance();
                // Calendar months count from zero, so the CalendarDate month is shifted down by
                // one. The lower bound is today, with the time of day kept from getInstance.
                start_date.set(now_calendar.year, now_calendar.month - 1,now_calendar.day);
                Calendar end_date = Calendar.getInstance();
                // Calendar month index 1 is February, so the upper bound is the first of February
                // 2100.
                end_date.set(2100, 1, 1);
                //时间选择器 ，自定义布局
                pvTime = new TimePickerBuilder(fragment.getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // getTime yields minutes precision, for example "yyyy-MM-dd 14:30", and
                        // appending ":00" gives "14:30:00". The picker hides seconds, so they are
                        // always zero.
                        bean.setContent(getTime(date)+":00");
                        // Rebinding this position runs onBindViewHolder again, which writes the
                        // new content into tv_content.
                        getAdapter().notifyItemChanged(holder.getAdapterPosition());
                    }
                }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel values, so
                                // the bean is updated before the dialog closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling stores null, so the rebind shows the off hint instead
                                // of keeping a previous time.
                                bean.setContent(null);
                                getAdapter().notifyItemChanged(holder.getAdapterPosition());
                                pvTime.dismiss();
                            }
                        });
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                      .setRangDate(start_date, end_date).isCenterLabel(true).build();
                pvTime.show();

            }
        });
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Reassigned on every tap. The button listeners reference this field rather than a local, so
     * they act on the picker built most recently.
     */
    private TimePickerView pvTime;

    static class MbViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife fills these fields in the holder constructor, and onBindViewHolder relies on
         * both being non-null.
         */
        @BindView(R.id.tv_content)
        protected TextView tv_content;
        @BindView(R.id.tv_title)
        protected TextView tv_title;

        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
