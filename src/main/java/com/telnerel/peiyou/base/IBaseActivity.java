package com.telnerel.peiyou.base;

/**
 * An activity that BaseActivity sets up: it shows getLayoutId(), binds its views, then calls
 * initInject() and initViewAndEvent().
 */
public interface IBaseActivity {

    int getLayoutId();

    void initInject();

    void initViewAndEvent();
}
