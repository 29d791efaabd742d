/*
 * Shows a download screen for one document whose URL and title come from the fragment arguments.
 * On view setup it takes the last path segment of the URL as the file name. If a copy with that
 * name is already in the download directory, it opens it right away; otherwise it downloads the
 * file through OkGo and shows progress in a circular bar. The absolute path of the finished file
 * is kept in path, and tapping tv_xz opens it again; while path is empty, the tap shows an error
 * toast and calls pop(). Pending downloads are cancelled by tag when the view is destroyed.
 */
package com.telnerel.peiyou.ui.pdf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.FileUtils;
import com.telnerel.peiyou.util.OpenFileUtil;

import java.io.File;

public class PdfFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.line_progress)
    CircleProgressBar progressBar;


    /**
     * Absolute path of the local file; stays null until an existing copy is found or a download
     * succeeds.
     */
    String path;
    String pdfFileName;
    String pdfUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf;
    }

    @OnClick(R.id.tv_xz)
    void clickXz() {
        if (!TextUtils.isEmpty(path)) {
            OpenFileUtil.openFileByPath(getContext(), path);
        } else {
            RxToast.error("无效的地址，请重新加载");
            pop();
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    /**
     * initViewAndEvent reads both values back from the arguments, so instances must be created
     * through this factory.
     */
    public static PdfFragment newInstance(String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);

        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndEvent() {
        pdfUrl = getArguments().getString("url");
        pdfFileName = getArguments().getString("name");
        tv_title.setText(pdfFileName);
        // The bar runs from 0 to 100 to match the percentage computed in downloadProgress.
        progressBar.setMax(100);
        downloadPdf();
    }

    private void downloadPdf() {
        progressBar.setVisibility(View.VISIBLE);
        tv_xz.setVisibility(View.VISIBLE);
        // For example, a URL ending in /docs/unit1.pdf gives unit1.pdf as the last element. split
        // drops trailing empty strings, so the length is 0 only when the URL consists of slashes
        // alone, which leads to the format error toast.
        String[] arr = pdfUrl.split("/");
        if (arr.length > 0) {
            String filename = arr[arr.length - 1];
            // This local path is the download directory and shadows the field, which is why the
            // field is written as this.path.
            String path = FileUtils.getDownloadFileDir(getContext());
            final File file = new File(path, filename);
            // an already downloaded file is opened directly
            if (file.exists()) {
                progressBar.setVisibility(View.GONE);
                tv_xz.setText("加载完成,点击打开");
                this.path = file.getAbsolutePath();
                OpenFileUtil.openFileByPath(getContext(), this.path);
            } else {
                // The body is written under the file name with .tmp appended, so an interrupted
                // download never takes the final name that the exists check above treats as
                // complete. The request is tagged with this fragment so onDestroyView can cancel
                // it.
                OkGo.<File>get(pdfUrl)
                        .tag(this)
                        .execute(new FileCallback(path, filename + ".tmp") {

                            @Override
                            public void onSuccess(Response<File> response) {
                                progressBar.setVisibility(View.GONE);
                                tv_xz.setText("加载完成,点击打开");
                                File tmp = response.body();
                                // If renaming to the final name fails, the temporary file is
                                // opened from its own path; the next visit then downloads again,
                                // because the final name still does not exist.
                                PdfFragment.this.path = tmp.renameTo(file) ? file.getAbsolutePath() : tmp.getAbsolutePath();
                                OpenFileUtil.openFileByPath(getContext(), PdfFragment.this.path);
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                // The toast appends the response message and is skipped when there
                                // is none.
                                if (response.message() != null) {
                                    RxToast.error("下载失败" + response.message());
                                }
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                // fraction runs from 0 to 1, so 0.456 becomes 45 after the int
                                // cast truncates.
                                int pro = (int) (progress.fraction * 100);
                                progressBar.setProgress(pro);
                            }
                        });
            }
        } else {
            RxToast.error("讲义格式错误");
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels a download still running for this fragment before the view is torn down, so its
        // callbacks do not update the views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

}
