package com.telnerel.peiyou.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's pages. Each time its view is made it inflates getLayoutId(), binds the views,
 * calls initInject(), and once the view is in place initViewAndEvent(). When the view goes, the
 * bindings and every subscription given to addDisposable go with it.
 */
public abstract class BaseFragment extends SupportFragment {

    protected Context mContext;
    /** 加载中 popup, shown by showLoading and hidden by hidLoading. */
    protected LoadingPopupView dialog;
    /** Bound when the layout has a R.id.toolbar. */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /** Bound when the layout has a R.id.layout_refresh. */
    @Nullable
    @BindView(R.id.layout_refresh)
    protected SmartRefreshLayout mRefreshLayout;

    private Unbinder unbinder;
    private CompositeDisposable mCompositeDisposable;

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initViewAndEvent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        dialog = new XPopup.Builder(mContext).asLoading();
        initInject();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndEvent();
    }

    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected void showLoading(String msg) {
        if (dialog != null) {
            dialog.setTitle(msg);
            dialog.show();
        }
    }

    /**
     * Hides the loading popup after delay milliseconds.
     */
    protected void hidLoading(long delay) {
        if (dialog != null) {
            dialog.delayDismiss(delay);
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
