/*
 * Shows the image URLs from a comma-separated argument string as a list of ClassImgBean rows.
 * initViewAndEvent sets up the grid and the adapter. The items are built the first time the
 * fragment becomes visible to the user, and the isRefresh flag stops this from happening again.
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

public class TeacherImgFragment extends BaseFragment {
    /**
     * The argument key under which newInstance stores the joined URL string.
     */
    private static final String IMGURL = "imgUrl";

    @BindView(R.id.rv_img)
    RecyclerView mRecyclerView;

    private CommonAdapter adapter;

    /**
     * Stays true until the images have been put into the adapter once.
     */
    private boolean isRefresh;


    public static TeacherImgFragment newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString(IMGURL, imgUrl);
        TeacherImgFragment fragment = new TeacherImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_img;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndEvent() {
        isRefresh = true;

        WrapContentGridLayoutManager mGridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every row spans both of the 2 columns, so the grid lays out one item per row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        //配置适配器
        adapter = new CommonAdapter();

        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // If the fragment is already visible when its views are built, calling
        // setUserVisibleHint(true) again starts the first load now that the adapter exists.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isRefresh) {

            isRefresh = false;//设置为false，下次不再重复加载图片
            String imgUrl = getArguments().getString(IMGURL);
            // For example, "a.jpg,b.jpg" gives two items, and an empty string gives one item with
            // an empty URL.
            String[] split = imgUrl.split(",");
            Items items = new Items();
            for (String im : split) {
                items.add(new ClassImgBean(im));
            }
            adapter.setItems(items);
            // The whole list is refreshed because all items are replaced at once.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
