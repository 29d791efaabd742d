/*
 * Edits one profile text, chosen by the type argument from newInstance. Type 0 shows one title and
 * hint and caps the input at 6 characters; any other type shows the other pair with no cap. Saving
 * posts a ProfileChangeEvent with the trimmed text and type, then pops the fragment; back pops
 * without posting.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.ProfileChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class InfoBjFragment extends BaseFragment  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText et_content;
    private int type;
    public static InfoBjFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        InfoBjFragment fragment = new InfoBjFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick(R.id.tv_commit)
    void clickSave() {
        // Trimming first means whitespace-only input counts as empty, and the length cap applies
        // to the trimmed text; for example, "abcdefg" (7 characters) is rejected for type 0.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            et_content.setError("内容不能为空");
            return;
        }
        if (type==0&&content.length()>6) {
            et_content.setError("昵称内容过长");
            return;
        }
        EventBus.getDefault().post(new ProfileChangeEvent(content,type));
        pop();
    }
    @OnClick(R.id.back_button)
    void clickBack() {
        pop();
    }
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Sets type before clickSave can run; getInt returns 0 when the key is absent, which
        // selects the capped mode.
        type = getArguments().getInt("type");
        if (type==0) {
            tvTitle.setText("设置昵称");
            et_content.setHint("请输入昵称");
        } else {
            tvTitle.setText("设置座右铭");
            et_content.setHint("请输入座右铭");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_bj;
    }
}
