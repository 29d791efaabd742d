/*
 * Shows a popup that lists UserBean entries, with LoginInfoViewBinder drawing each row, and
 * records which row the user picks. The list comes from the constructor or from setUserBeans. A
 * row tap calls setSelectIndex, which stores the position and closes the popup, so callers read
 * getSelectIndex after dismissal. onShow resets the index to -1, so a popup closed without a pick
 * reports -1.
 */
package com.telnerel.peiyou.ui.login.pop;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.login.bean.UserBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

@SuppressLint("ViewConstructor")
public class LoginInfoPopup extends PartShadowPopupView {

    private List<UserBean> userBeans;
    /**
     * This is the row position picked during the current showing, or -1. A tap on a row with no
     * adapter position also gives -1, because RecyclerView.NO_POSITION is -1.
     */
    private int selectIndex;

    public LoginInfoPopup(@NonNull Context context) {
        super(context);
    }

    public LoginInfoPopup(Context context, List<UserBean> userBeans) {
        super(context);
        this.userBeans = userBeans;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * The index is stored before dismiss is called, so it is already set by the time the popup
     * starts closing.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        dismiss();
    }

    private CommonAdapter adapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvView = findViewById( R.id.list );
        rvView.setLayoutManager( new WrapContentLinearLayoutManager( getContext() ) );
        adapter = new CommonAdapter();
        adapter.register( UserBean.class, new LoginInfoViewBinder( this ) );
        Items items = new Items();
        items.addAll( userBeans );
        adapter.setItems( items );
        rvView.setAdapter( adapter );
    }

    public void setUserBeans(List<UserBean> userBeans) {
        this.userBeans = userBeans;
        // When this runs before the adapter exists, the list is built the same way onCreate builds
        // it.
        if (adapter == null) {
            RecyclerView rvView = findViewById( R.id.list );
            rvView.setLayoutManager( new WrapContentLinearLayoutManager( getContext() ) );
            adapter = new CommonAdapter();
            adapter.register( UserBean.class, new LoginInfoViewBinder( this ) );
            Items items = new Items();
            items.addAll( userBeans );
            adapter.setItems( items );
            rvView.setAdapter( adapter );
        }
        // The caller's list itself goes to the adapter, replacing the copy built above, and then
        // every row is redrawn.
        adapter.setItems( userBeans );
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onShow() {
        super.onShow();
        selectIndex = -1;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_info;
    }
}
