/*
 * Shows a confirmation card for one course or package before payment and forwards the chosen item
 * to PayFragment. initViewAndEvent reads the argument Bundle, and its "type" value decides which
 * detail bean is cast from "data" and which initData overload fills the views. Both overloads
 * store classId, productName and strPrice. clickZf later packs those values into the Bundle for
 * the payment screen, so it relies on initViewAndEvent having run first.
 */
package com.telnerel.peiyou.ui.pay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.classDetail.ClassDetailBean;
import com.telnerel.peiyou.model.bean.tcdetail.TcDetailBean;

public class BaoMingFragment extends BaseFragment {
    @BindView(R.id.iv_bacg)
    ImageView ivBacg;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_cla_name)
    TextView tvClaName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    private int classId;
    private String productName;
    private String strPrice;
    private int keshiCount;
    /**
     * Copy of the "type" argument: 1 selects ClassDetailBean and any other value selects
     * TcDetailBean. clickZf forwards it as "currOrPackage".
     */
    private int type;

    @OnClick(R.id.tv_zf)
    void clickZf() {
        // regionType is passed straight through from this fragment's own arguments;
        // initViewAndEvent never reads it.
        String regionType = getArguments().getString("regionType");
        Bundle bundle = new Bundle();
        // Concatenation turns the int id into text, e.g. 42 becomes "42", because PayFragment
        // reads every entry back with getString.
        bundle.putString("productId", classId + "");
        bundle.putString("price", strPrice);
        bundle.putString("productName", productName);
        // type also travels as text, e.g. 1 becomes "1". PayFragment's initViewAndEvent compares
        // it against "1" and "2" to decide which price rows to hide.
        bundle.putString("currOrPackage", type + "");
        // An explicit null, so PayFragment's getString("orderId") yields null for the order
        // request.
        bundle.putString("orderId", null);
        bundle.putString("regionType", regionType);
        // Opens the payment screen through startWithPop, built only from the values gathered
        // above.
        startWithPop(PayFragment.newInstance(bundle));
    }

    public static BaoMingFragment newInstance(Bundle bundle) {
        BaoMingFragment fragment = new BaoMingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoming;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // getInt returns 0 when a key is absent. A missing "type" therefore takes the TcDetailBean
        // branch, and a missing "keshiCount" shows 0 lessons.
        type = getArguments().getInt("type");
        keshiCount = getArguments().getInt("keshiCount");

        if (type == 1) {
            // The cast assumes the caller stored a bean whose class matches type; a mismatch
            // throws ClassCastException here.
            ClassDetailBean classDetailBean = (ClassDetailBean) getArguments().getSerializable("data");
            initData(classDetailBean);
        } else {
            TcDetailBean tcDetailBean = (TcDetailBean) getArguments().getSerializable("data");
            initData(tcDetailBean);
        }

        // The lesson count comes from its own argument, not from either bean.
        tvKeshi.setText("共 " + keshiCount + " 课时");
    }

    /**
     * Fills the card from a single-course bean. The TcDetailBean overload below repeats the same
     * steps and differs only in reading the title with getName instead of getCourseName.
     */
    private void initData(ClassDetailBean classDetailBean) {
        classId = classDetailBean.getId();

        String img = classDetailBean.getImg();
        // The image field is appended to a fixed base address, so it is expected to be a relative
        // path.
        Glide.with(this).load("https://cdn.example/" + img).into(ivBacg);

        String banBen = classDetailBean.getJcversion();
        if (banBen != null) {
            // split drops trailing empty pieces, so "人教版," counts as one version; it then fails
            // every equals check and lands on the custom badge. "人教版,北师大版" splits to length 2 and
            // gets the multi-version badge. An empty string also splits to length 1 and gets the
            // custom badge.
            if (banBen.split(",").length == 1) {
                // 单版本
                if (banBen.equals("人教版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    tvBanben.setText("人教版");
                } else if (banBen.equals("通用版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    tvBanben.setText("通用版");
                } else if (banBen.equals("北师大版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    tvBanben.setText("北师大版");
                } else if (banBen.equals("人教部编版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    tvBanben.setText("人教部编版");
                } else if (banBen.equals("鲁教版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    tvBanben.setText("鲁教版");
                } else if (banBen.equals("仁爱版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rab);
                    tvBanben.setText("仁爱版");
                } else if (banBen.equals("泸科版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    tvBanben.setText("泸科版");
                } else {
                    // Any unrecognised single edition reuses the h_rjb background with the custom
                    // label.
                    tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    tvBanben.setText("定制版");
                }
            } else {
                // 多版本
                tvBanben.setBackgroundResource(R.drawable.h_dbb);
                tvBanben.setText("多版本");
            }
        } else {
            // 定制版
            tvBanben.setBackgroundResource(R.drawable.h_rjb);
            tvBanben.setText("定制版");
        }

        productName = classDetailBean.getCourseName();
        tvClaName.setText(productName);
        // text_kktm is a format string resource, and the start time is substituted into it as-is.
        String time = String.format(getResources().getString(R.string.text_kktm), classDetailBean.getCurriculumStart());
        tvTime.setText(time);

        // The price stays as the server's string, unparsed; it is both displayed and forwarded to
        // the payment screen.
        strPrice = classDetailBean.getPrice();
        tv_jg.setText("合计￥" + strPrice);
    }

    /**
     * Same flow as the ClassDetailBean overload, but for a package bean. When adding an edition,
     * keep the two equals chains in step.
     */
    private void initData(TcDetailBean tcDetailBean) {
        classId = tcDetailBean.getId();

        String img = tcDetailBean.getImg();
        Glide.with(this).load("https://cdn.example/" + img).into(ivBacg);

        String banBen = tcDetailBean.getJcversion();
        if (banBen != null) {
            if (banBen.split(",").length == 1) {
                // 单版本
                if (banBen.equals("人教版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    tvBanben.setText("人教版");
                } else if (banBen.equals("通用版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    tvBanben.setText("通用版");
                } else if (banBen.equals("北师大版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    tvBanben.setText("北师大版");
                } else if (banBen.equals("人教部编版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    tvBanben.setText("人教部编版");
                } else if (banBen.equals("鲁教版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    tvBanben.setText("鲁教版");
                } else if (banBen.equals("仁爱版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rab);
                    tvBanben.setText("仁爱版");
                } else if (banBen.equals("泸科版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    tvBanben.setText("泸科版");
                } else {
                    tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    tvBanben.setText("定制版");
                }
            } else {
                // 多版本
                tvBanben.setBackgroundResource(R.drawable.h_dbb);
                tvBanben.setText("多版本");
            }
        } else {
            // 定制版
            tvBanben.setBackgroundResource(R.drawable.h_rjb);
            tvBanben.setText("定制版");
        }

        // Package beans expose their title through getName.
        productName = tcDetailBean.getName();
        tvClaName.setText(productName);
        String time = String.format(getResources().getString(R.string.text_kktm), tcDetailBean.getCurriculumStart());
        tvTime.setText(time);

        strPrice = tcDetailBean.getPrice();
        tv_jg.setText("合计￥" + strPrice);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
