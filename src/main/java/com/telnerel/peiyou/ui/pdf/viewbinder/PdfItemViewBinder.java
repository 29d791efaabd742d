/*
 * Displays each `PdfItemBean` as a list row and opens its PDF when the row is tapped.
 * `onBindViewHolder` fills the row's views with the bean's cover image, version name, title, size
 * in megabytes and download count. Each tap requests the textbook detail by the bean's id. When
 * that response has status 0 and a data object, the returned relative url becomes an absolute one
 * and `PdfLoaderFragment` is started through the fragment passed to the constructor. Any other
 * response shows an error toast.
 */
package com.telnerel.peiyou.ui.pdf.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.pdf.PdfLoaderFragment;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.util.JsonCallback;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class PdfItemViewBinder extends ItemViewBinder<PdfItemBean, PdfItemViewBinder.PyItemViewHolder> {

    /**
     * Used only by the click handler to start `PdfLoaderFragment`; only the one-argument
     * constructor sets it.
     */
    private BaseFragment mFragment;

    public PdfItemViewBinder() {
    }

    public PdfItemViewBinder(BaseFragment fragment) {
        mFragment = fragment;
    }

    @NonNull
    @Override
    protected PyItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing `false` lets the RecyclerView attach the row itself, while `parent` still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.list_item_pdf, parent, false);
        root.setTag(new JingPinIndex());
        return new PyItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PyItemViewHolder holder, @NonNull final PdfItemBean pdfItemBean) {
        // The bean holds a relative image path; it is appended to the fixed files host to form the
        // URL that Glide loads.
        Glide.with(holder.iv_lx)
                .load("https://files.app.example/" + pdfItemBean.getImg())
                .into(holder.iv_lx);
        holder.tv_bb.setText(pdfItemBean.getVersionName());
        holder.tv_name.setText(pdfItemBean.getName());
        // The file size string is read as a byte count and divided by 1024 twice to get megabytes;
        // for example, "1572864" gives 1.5 and shows "1.5MB".
        double fl = Double.parseDouble(pdfItemBean.getFileSize()) / 1024.0 / 1024.0;
        // "#0.##" keeps at least one integer digit and at most two decimals, dropping trailing
        // zeros, so 2097152 bytes shows "2MB" rather than "2.00MB".
        DecimalFormat df = new DecimalFormat("#0.##");
        String format = df.format(fl);
        holder.tv_size.setText(format + "MB");
        holder.tv_d_size.setText(pdfItemBean.getDownloadNum() + "次下载");

        // The listener captures this bind's bean, so a recycled holder gets a new listener for its
        // new item on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String id = pdfItemBean.getId();
                OkGo.<String>get("https://curriculum.app.example/textbook/getTextbookDetails/" + id).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Only status 0 counts as success; a body that fails to parse to an object
                        // falls through to the connection-lost toast.
                        if (jsonObject != null && jsonObject.getIntValue("status") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                String url = data.getString("url");
                                // The id is passed along with the full file URL so the loader
                                // fragment knows which textbook it is showing.
                                mFragment.start(PdfLoaderFragment.newInstance("https://files.app.example/" + url, id));
                            } else {
                                RxToast.error("网络连接中断...");
                            }
                        } else {
                            if (jsonObject != null) {
                                // On a non-zero status, the server's own "msg" text is shown as
                                // the error.
                                RxToast.error(jsonObject.getString("msg"));
                            } else {
                                RxToast.error("网络连接中断...");
                            }
                        }
                    }
                });
            }
        });
    }

    static class PyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lx)
        ImageView iv_lx;
        @BindView(R.id.tv_bb)
        TextView tv_bb;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_d_size)
        TextView tv_d_size;

        PyItemViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
