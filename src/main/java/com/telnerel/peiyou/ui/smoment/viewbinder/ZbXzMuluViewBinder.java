/*
 * Binds KcBean items into rows with a name and a toggle button. The button's look follows
 * isSelect: a selected item shows a text label in a teal colour, an unselected one shows a bold
 * white plus sign. Each tap flips the flag on the bean itself and redraws the whole list. The
 * selection therefore lives only in the beans, and other code reads it from them.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;

import me.drakeet.multitype.ItemViewBinder;

public class ZbXzMuluViewBinder extends ItemViewBinder<KcBean, ZbXzMuluViewBinder.ClassMuluViewHolder> {

  
  @Override
  protected ClassMuluViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_zbxz_mulu, parent, false);
    return new ClassMuluViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ClassMuluViewHolder holder, @NonNull KcBean bean) {
    holder.tvMuluName.setText(bean.getName());
    // Both branches set the background, text, colour and typeface, so a recycled row never keeps
    // the other state's style.
    if (bean.isSelect()) {
      holder.tv_add_del.setBackgroundResource(R.drawable.bg_attention_default);
      holder.tv_add_del.setText("已选");
      holder.tv_add_del.setTextColor(Color.parseColor("#42C7DB"));
      holder.tv_add_del.setTypeface(Typeface.DEFAULT);
    } else {
      holder.tv_add_del.setBackgroundResource(R.drawable.bg_btn_normal);
      holder.tv_add_del.setText("＋");
      holder.tv_add_del.setTextColor(Color.WHITE);
      holder.tv_add_del.setTypeface(Typeface.DEFAULT_BOLD);
    }

    holder.tv_add_del.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The bean is flipped in place, and a full refresh rebinds the row with its new style; for
        // example, false becomes true and the row shows the selected label.
        bean.setSelect(!bean.isSelect());
        getAdapter().notifyDataSetChanged();
      }
    });
  }

  static class ClassMuluViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_mulu_name)
    TextView tvMuluName;
    @BindView(R.id.tv_add_del)
    TextView tv_add_del;

    ClassMuluViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
