/*
 * Shows a class's images as a one-column list. newInstance stores a comma-separated image string
 * in the arguments. initViewAndEvent splits it, wraps each part in a ClassImgBean, and hands the
 * items to an adapter whose ClassImgViewBinder draws them.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.classDetail.ClassImgBean;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class ClassImgFragment extends BaseFragment {

    private static final String IMGURL = "imgUrl";
    @BindView(R.id.rv_img)
    RecyclerView mRecyclerView;

    private CommonAdapter adapter;

    /**
     * The fragment must be created here, because initViewAndEvent reads IMGURL from the arguments
     * and a plain constructor leaves them unset.
     */
    public static ClassImgFragment newInstance(String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(IMGURL, imgUrl);
        ClassImgFragment fragment = new ClassImgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewAndEvent() {
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every item spans both of the grid's two columns, so each row holds one image.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CommonAdapter();
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        mRecyclerView.setAdapter(adapter);
        // Change animations are turned off so that item rebinds do not cross-fade. The cast relies
        // on the RecyclerView's animator being a SimpleItemAnimator.
        SimpleItemAnimator animation = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animation.setSupportsChangeAnimations(false);


        // split(",") drops trailing empty parts, so "a.jpg,b.jpg," gives two items.
        String[] imgs = getArguments().getString(IMGURL).split(",");

        Items items = new Items();
        for (String img : imgs) {
            items.add(new ClassImgBean(img));
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_img;
    }

    @Override
    protected void initInject() {

    }

}
