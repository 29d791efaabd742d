/*
 * Binds BxqZyTjItemBean entries into rows showing name, avatar, a tv_per text and an iv_py icon.
 * Both the icon and the whole row open BxqZyPyFragment for the entry's user, passing issueId,
 * classId, userId, the name as title and type 0, and started for a result with request code 1 from
 * the owning fragment. setData supplies issueId and classId; it must run before a tap, or the
 * bundle carries null for both.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqZyPyFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyTjItemBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class ZyTjItemViewBinder extends ItemViewBinder<BxqZyTjItemBean, ZyTjItemViewBinder.MbViewHolder> {

  /**
   * Host that starts the next fragment for a result.
   */
  private BxqZyTjFragment fragment;
  private String issueId;
  private String classId;

  public ZyTjItemViewBinder(BxqZyTjFragment fragment) {
    this.fragment=fragment;
  }

  /**
   * The values are read at tap time, so a later call changes what already-bound rows send.
   */
  public void setData(String issueId, String classId) {
    this.issueId=issueId;
    this.classId=classId;
  }

  @Override
  protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_bxq_zytj, parent, false);
    return new MbViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull BxqZyTjItemBean bean) {
    holder.tv_name.setText(bean.getName());
    Glide.with(holder.cv_avatar).load("https://cdn.example/" + bean.getImg())
            .into(holder.cv_avatar);

    // With no correctNum, both views become INVISIBLE rather than GONE, so they keep their space
    // and the row layout does not shift.
    if (RxDataTool.isNullString(bean.getCorrectNum())) {
      holder.iv_py.setVisibility(View.INVISIBLE);
      holder.tv_per.setVisibility(View.INVISIBLE);
    } else {
      holder.iv_py.setVisibility(View.VISIBLE);
      holder.tv_per.setVisibility(View.VISIBLE);
    }
    // An isRemark of exactly "0" picks one icon; any other value, including null, picks the other.
    if ("0".equals(bean.getIsRemark())) {

      holder.iv_py.setImageResource(R.drawable.bjq_ic_piyue);
    } else {
      holder.iv_py.setImageResource(R.drawable.bjq_ic_yipiyue);
    }
    holder.iv_py.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("issueId", issueId);
        bundle.putString("classId", classId);
        bundle.putString("userId", bean.getUserId());
        bundle.putString("titleName", bean.getName());
        bundle.putInt("type", 0);
        fragment.startForResult(BxqZyPyFragment.newInstance(bundle), 1);
      }
    });
    // The row and the icon build identical bundles, so tapping either opens the same screen.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("issueId", issueId);
        bundle.putString("classId", classId);
        bundle.putString("userId", bean.getUserId());
        bundle.putString("titleName", bean.getName());
        bundle.putInt("type", 0);
        fragment.startForResult(BxqZyPyFragment.newInstance(bundle), 1);
      }
    });
  }

  /**
   * Its view fields are package-private so that ZyTjItemViewBinder$MbViewHolder_ViewBinding can
   * assign them.
   */
  static class MbViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_per)
    TextView tv_per;
    @BindView(R.id.iv_py)
    ImageView iv_py;

    MbViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


}
