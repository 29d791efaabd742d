/*
 * Turns each PyItemBean into a row of a multitype RecyclerView list. onCreateViewHolder inflates
 * the row, and the holder binds its views. onBindViewHolder loads the cover and teacher images,
 * sets the name, expiry, teacher and a read-only progress bar out of 100, shows the title only for
 * one lastPlay value, and installs a click listener. A tap opens PyDetailFragment through the
 * parent of the stored fragment, reusing an instance already in the stack.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.bumptech.glide.request.RequestOptions;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.ISupportFragment;

public class PyItemViewBinder extends ItemViewBinder<PyItemBean, PyItemViewBinder.PyItemViewHolder> {

    /**
     * Fragment hosting the list. It is read only on click, so a tap works only when the
     * one-argument constructor has set it, and its parent fragment must be a MainFragment.
     */
    private BaseFragment mFragment;

    public PyItemViewBinder() {
    }

    public PyItemViewBinder(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected PyItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.list_item_py_class, parent, false);
        return new PyItemViewHolder(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindViewHolder(@NonNull PyItemViewHolder holder, @NonNull PyItemBean pyItemBean) {
        // Both images are center-cropped and fall back to the bacg drawable when loading fails.
        Glide.with(holder.iv_bg).load("https://assets.example/" + pyItemBean.getImgUrlPC())
                .apply(RequestOptions.centerCropTransform()
                        .error(R.drawable.bacg))
                .into(holder.iv_bg);
        Glide.with(holder.iv_teacher).load("https://assets.example/" + pyItemBean.getImgUrl())
                .apply(RequestOptions.centerCropTransform()
                        .error(R.drawable.bacg))
                .into(holder.iv_teacher);
        holder.tv_name.setText(pyItemBean.getName());
        String overTIme = pyItemBean.getOverTime();
        // Same rule as the class list: the study-card label is shown as-is, otherwise the first 10
        // characters are prefixed as an expiry date. Shorter or null values clear the text.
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
        holder.tv_teacher.setText(pyItemBean.getTeacherName());
        // The schedule is used as a whole percentage, and an empty value counts as 0.
        if (RxDataTool.isNullString(pyItemBean.getSchedule())) {
            holder.tv_kk_jd.setText("学习进度： 0%");
        } else {
            holder.tv_kk_jd.setText("学习进度： " + pyItemBean.getSchedule() + "%");
        }
        // With a max of 100 the schedule goes straight into the bar: "45" gives progress 45 and
        // the label 45%. A schedule that is not an integer string makes parseInt throw.
        holder.seekBar.setMax(100);
        if (RxDataTool.isNullString(pyItemBean.getSchedule())) {
            holder.seekBar.setProgress(0);
        } else {
            holder.seekBar.setProgress(Integer.parseInt(pyItemBean.getSchedule()));
        }
        holder.seekBar.setEnabled(false);
        // Only the exact string "1" shows the title. Otherwise INVISIBLE keeps the title's space.
        if ("1".equals(pyItemBean.getLastPlay())) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("pyId", pyItemBean.getId());
                // 先从栈内找出此fragment
                PyDetailFragment pdFragment = mFragment.findFragment(PyDetailFragment.class);
                // An instance that is already found gets the new id through setArguments;
                // otherwise a fresh one is built with the bundle.
                if (pdFragment == null) {
                    pdFragment = PyDetailFragment.newInstance(bundle);
                } else {
                    pdFragment.setArguments(bundle);
                }
                MainFragment mFragmentParent = (MainFragment) mFragment.getParentFragment();
                // SINGLETASK lets the Fragmentation library bring an existing PyDetailFragment
                // back to the top instead of pushing a second copy.
                mFragmentParent.start(pdFragment, ISupportFragment.SINGLETASK);
            }
        });

    }

    static class PyItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.iv_teacher)
        CircleImageView iv_teacher;
        @BindView(R.id.tv_teacher)
        TextView tv_teacher;
        @BindView(R.id.tv_kk_jd)
        TextView tv_kk_jd;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, and a missing id throws
         * here.
         */
        PyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
