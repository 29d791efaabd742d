/*
 * Hosts the login screens in R.id.container. On first creation it loads LoginFragment as the root;
 * when recreated from saved state, the restored fragment stack is kept. It sets a horizontal slide
 * animator on every creation.
 */
package com.telnerel.peiyou.ui.login;

import android.os.Bundle;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class LoginActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        if (savedInstanceState == null) {
            getSupportDelegate().loadRootFragment(R.id.container,new LoginFragment(),true,true);
        }
        getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
    }


}
