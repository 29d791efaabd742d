/*
 * Centered dialog that lists StageBean items in a three-column grid and returns the chosen stage
 * id through OnSubmitClick. onCreate only finds the views; onShow builds the layout manager, the
 * decoration and a CommonAdapter. The adapter draws each item with a CardStageViewBinder, which
 * also holds the current selection. On submit, that selection is read: with no id a warning
 * appears and the dialog stays open, otherwise the id goes to the callback and the dialog closes
 * after 100 ms.
 */
package com.telnerel.peiyou.ui.card;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.SelectThrDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

public class CardStagePopup extends CenterPopupView {

    private OnSubmitClick onSubmitClick;
    /**
     * Items shown in the grid; they are passed to the adapter as they are.
     */
    private List<StageBean> datas;
    private AppCompatTextView btn_submit;
    private RecyclerView rv_stage;


    public CardStagePopup(Context context) {
        super(context);
    }

    public CardStagePopup(Context context, List<StageBean> datas, OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick = onSubmitClick;
        this.datas = datas;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rv_stage = findViewById(R.id.rv_stage);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Three columns with every item one span wide, so each row holds three items; for example,
        // 7 stages give rows of 3, 3 and 1.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_stage.setLayoutManager(layoutManager);
        rv_stage.addItemDecoration(new SelectThrDecoration());
        // The binder is a local that the submit listener captures to read the selection; a new
        // binder starts with an empty id, so each build begins with nothing selected.
        CardStageViewBinder cardStageViewBinder = new CardStageViewBinder();
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(StageBean.class, cardStageViewBinder);
        adapter.setItems(datas);
        rv_stage.setAdapter(adapter);

        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binder starts with an empty id, so submitting before any item is tapped
                // takes the warning branch.
                if (RxDataTool.isNullString(cardStageViewBinder.getStageId())) {
                    RxToast.warning("请选择学段！");
                } else {
                    // The second argument has no use here and is passed as an empty string.
                    onSubmitClick.onSubSuccess(cardStageViewBinder.getStageId(), "");
                    delayDismiss(100);
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_card_stage;
    }

}
