/*
 * Renders the leaf rows of the TcJYBean tree, each one a CurriculumTextbooks entry, and opens that
 * entry's file in a PdfFragment. The constructor supplies the fragment and a payFor flag, and
 * refreshPayfor replaces the flag for later binds. When payFor is "1", convert labels the action
 * view "查看" and makes both the whole row and that view open a PDF built from the entry's textbook
 * value. Otherwise the label tells the user that viewing needs enrolment.
 */
package com.telnerel.peiyou.ui.tcdetail.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.tcdetail.CurriculumTextbooks;
import com.telnerel.peiyou.ui.pdf.PdfFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcJYFragment;

public class Second2NodeProvider extends BaseNodeProvider {

    /**
     * Used to reach the parent TcDetailFragment, which pushes the PDF screen.
     */
    private TcJYFragment tcJYFragment;

    private String payFor;

    public Second2NodeProvider(TcJYFragment tcJYFragment, String payFor) {
        this.tcJYFragment = tcJYFragment;
        this.payFor = payFor;
    }

    /**
     * This only affects rows bound after the call. Rows already on screen keep their label until
     * the adapter rebinds them.
     */
    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_courseware;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (item == null) {
            return;
        }
        CurriculumTextbooks courseware = (CurriculumTextbooks) item;
        AppCompatTextView tvCourseware = helper.getView(R.id.item_expant_courseware);
        AppCompatTextView tvCk = helper.getView(R.id.item_expant_ck);

        tvCourseware.setText(courseware.getName());
        courseware.isZk();

        // A null payFor takes the else branch, because the comparison is made on the constant.
        if ("1".equals(payFor)) {
            tvCk.setText("查看");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    String textbook = courseware.getTextbook();
                    String name = courseware.getName();
                    // The textbook value is appended unchanged to a fixed base address to form the
                    // document location, and the entry's name becomes the PDF screen title.
                    String pdf = "https://files.example/" + textbook;
                    ((TcDetailFragment) tcJYFragment.getParentFragment()).start(PdfFragment.newInstance(pdf, name));
                    v.setEnabled(true);
                }
            });
            tvCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    String textbook = courseware.getTextbook();
                    String name = courseware.getName();
                    String pdf = "https://files.example/" + textbook;
                    ((TcDetailFragment) tcJYFragment.getParentFragment()).start(PdfFragment.newInstance(pdf, name));
                    v.setEnabled(true);
                }
            });
        } else {
            tvCk.setText("报名后可观看");
        }
    }

    /**
     * Empty because taps are handled by the listeners set in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
