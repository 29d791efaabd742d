/*
 * Binds a deadline row whose text is a date-time chosen in a time picker. Binding shows a fixed
 * label and the bean's content, or nothing when content is empty. Tapping the row builds a new
 * TimePickerView with a custom layout: its finish button commits the wheel selection and its
 * cancel icon clears the value. Either way the bean is updated and the row is rebound through the
 * MultiType adapter.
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
import com.telnerel.peiyou.ui.smoment.bean.MbSjQjBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class MbSjQjViewBinder extends ItemViewBinder<MbSjQjBean, MbSjQjViewBinder.MbViewHolder> {
    private BxqFbFragment fragment;
    /**
     * Holds the most recently built picker; the custom layout's buttons read this field when
     * tapped, so they act on the picker from the latest row tap.
     */
    private TimePickerView pvTime;

    public MbSjQjViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbSjQjBean bean) {

        holder.tv_title.setText("截止时间");
        // An empty or null content clears the text so a recycled view does not keep another row's
        // value.
        if (RxDataTool.isNullString(bean.getContent())) {
            holder.tv_content.setText(null);
        } else {
            holder.tv_content.setText(bean.getContent());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDate mDate = new CalendarDate();
                Calendar startDate = Calendar.getInstance();//起始时间
                startDate.set(mDate.year, mDate.month - 1, mDate.day);//因为这里月份是按照0~11，所以需要减一
                Calendar endDate = Calendar.getInstance();//截止时间
                // The upper bound uses year 2100 with zero-based month 1, which Calendar treats as
                // February.
                endDate.set(2100, 1, 1);

                pvTime = new TimePickerBuilder(fragment.getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picker hides seconds, so the minute-level text from getTime gets a
                        // fixed ":00", giving yyyy-MM-dd HH:mm:ss text with seconds always zero.
                        bean.setContent(getTime(date) + ":00");
                        getAdapter().notifyItemChanged(holder.getAdapterPosition());
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                                final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData delivers the current wheel selection to the
                                        // OnTimeSelectListener above, which stores it in the bean.
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                    }
                                });
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel skips returnData and clears the stored deadline
                                        // instead of just closing, so the row then shows no time.
                                        bean.setContent(null);
                                        getAdapter().notifyItemChanged(holder.getAdapterPosition());
                                        pvTime.dismiss();
                                    }
                                });
                            }
                        })
                        .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .isCenterLabel(true)
                        .build();

                pvTime.show();
            }
        });
    }

    /**
     * Formats to the minute with the device's default locale and time zone; a new formatter is
     * made on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
