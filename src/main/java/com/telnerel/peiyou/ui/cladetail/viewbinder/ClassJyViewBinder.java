/*
 * Binds handout rows on a class detail page. Each row shows the handout name and, depending on
 * payFor and on whether the bean has a textbook path, shows either a label or a link. The link
 * pushes a PdfFragment through the owning ClassDetailFragment.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassJyBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.pdf.PdfFragment;

import me.drakeet.multitype.ItemViewBinder;

public class ClassJyViewBinder extends ItemViewBinder<ClassJyBean, ClassJyViewBinder.ClassJYViewHolder> {
    private ClassDetailFragment mFragment;
    /**
     * Only the string "1" unlocks the handout links; refreshPayfor changes it for rows bound
     * afterwards, not for rows already on screen.
     */
    private String payFor;

    public ClassJyViewBinder(ClassDetailFragment mFragment, String payFor)
    {
        super();
        this.mFragment = mFragment;
        this.payFor = payFor;
    }
    public void refreshPayfor(String payFor){
        this.payFor=payFor;
    }
    @NonNull
    @Override
    protected ClassJYViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_class_jy, parent, false);
        return new ClassJYViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassJYViewHolder holder, @NonNull ClassJyBean classJYBean) {

        // Holders are recycled, so listeners from the previous bean are removed first; otherwise a
        // locked or empty row could still open the last bound handout.
        holder.itemView.setOnClickListener(null);
        holder.tvDown.setOnClickListener(null);
        if ("1".equals(payFor)) {
            // A null or empty textbook shows a no-handout label and leaves both views unclickable.
            if (TextUtils.isEmpty(classJYBean.getTextbook())) {
                holder.tvDown.setText("暂无讲义");
            } else {
                holder.tvDown.setText("查看");
                // The whole row and the tvDown label open the same PDF: the file host plus the
                // textbook path, titled with the handout name.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The view is disabled only for the duration of the start call.
                        view.setEnabled(false);
                        String textbook = classJYBean.getTextbook();
                        String textbookName = classJYBean.getName();
                        mFragment.start(PdfFragment.newInstance("https://files.example/"+textbook,textbookName ));
                        view.setEnabled(true);
                    }
                });
                holder.tvDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setEnabled(false);
                        String textbook = classJYBean.getTextbook();
                        String textbookName = classJYBean.getName();
                        mFragment.start(PdfFragment.newInstance("https://files.example/"+textbook,textbookName ));
                        view.setEnabled(true);
                    }
                });
            }
        }else{
            // Without payFor "1", every row shows a sign-up prompt and stays unclickable, whatever
            // its textbook.
            holder.tvDown.setText("报名后可查看");
        }
        String name = classJYBean.getName();
        holder.tvJYName.setText(name);
    }

    static class ClassJYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_jy_name)
        TextView tvJYName;
        @BindView(R.id.tv_down)
        TextView tvDown;



        ClassJYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
