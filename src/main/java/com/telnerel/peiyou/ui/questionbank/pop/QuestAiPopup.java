/*
 * Centred popup that plays a frame animation on its image view while it is shown and stops it when
 * it is dismissed. The view is looked up in onCreate, and onShow needs that view before it can
 * build the animation.
 */
package com.telnerel.peiyou.ui.questionbank.pop;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.util.AnimationsContainer;

public class QuestAiPopup extends CenterPopupView {

    private ImageView imageView;

    /**
     * Built on first show, then reused on later shows of the same popup.
     */
    private AnimationsContainer.FramesSequenceAnimation animation;

    public QuestAiPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.iv_ai);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Created lazily because imageView is only set once onCreate has run; later shows restart
        // the same animation.
        if (animation == null) {
            animation = AnimationsContainer.getInstance(R.array.mvw_first, 40).createProgressDialogAnim(imageView);
        }
        animation.start();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Checked because a dismiss can come before any show has created the animation.
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.frag_ai;
    }
}
