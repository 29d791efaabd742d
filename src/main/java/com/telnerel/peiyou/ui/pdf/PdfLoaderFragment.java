/*
 * Shows a remote courseware file. On start it reuses a copy already in the download directory, or
 * else downloads one through OkGo as a ".tmp" file and renames it. Zip and image files go to an
 * external opener; other files open in an embedded TbsReaderView that takes over the layout. A
 * parallel details request fills in the title, the favourite star and a link to the related
 * course, and sets currId and collect, which the click handlers read later. Both requests are
 * tagged with the fragment and cancelled in onDestroyView.
 */
package com.telnerel.peiyou.ui.pdf;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.smtt.sdk.TbsReaderView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.util.FileUtils;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.OpenFileUtil;

import java.io.File;

public class PdfLoaderFragment extends BaseFragment implements TbsReaderView.ReaderCallback {

    TbsReaderView mTbsReaderView;

    @BindView(R.id.line_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout root;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_turn)
    TextView tv_turn;
    /**
     * Absolute path of the local copy, set by downloadPdf before any file is opened; clickXz
     * treats null or empty as a failed load.
     */
    private String path;
    private String pdfUrl;
    private String id;
    /**
     * Toggled by each tap on the reader view; true means the toolbar and course link are currently
     * hidden.
     */
    private boolean isHid = false;
    /**
     * Related course id from the details response; null or blank means there is no course, so the
     * link stays invisible.
     */
    private String currId;
    /**
     * Favourite state as returned by the server, "1" meaning starred; clickStar flips it locally
     * after a successful toggle.
     */
    private String collect;

    /**
     * Sends a single request that the server treats as a toggle, using the textbook id and the
     * fixed type value "6". The local star is flipped only when the server answers with status 0,
     * so the icon follows the server.
     */
    @OnClick(R.id.iv_star)
    void clickStar() {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("type", "6");
        OkGo.<String>post("https://courses.example/curriculum/insertOrDelCollect").tag(this).upJson(params.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null && jsonObject.getIntValue("status") == 0) {
                            // Flips the cached state, e.g. "1" becomes "0" and shows the empty
                            // star; any other value, including null before details arrive, becomes
                            // "1".
                            if ("1".equals(collect)) {
                                collect = "0";
                                iv_star.setImageResource(R.drawable.ha_star_no);
                            } else {
                                collect = "1";
                                iv_star.setImageResource(R.drawable.ha_star_fu);
                            }
                            RxToast.success(jsonObject.getString("data"));
                        } else if (jsonObject != null) {
                            RxToast.error(jsonObject.getString("msg"));
                        } else {
                            RxToast.error("网络连接中断...");
                        }
                    }
                });
    }

    /**
     * Reopens the already downloaded file with the same zip/image/other split as downloadPdf; with
     * no path it reports the error and closes the fragment.
     */
    @OnClick(R.id.tv_xz)
    void clickXz() {
        if (!TextUtils.isEmpty(path)) {
            if(path.endsWith("zip") || isImageFile(path)){
                OpenFileUtil.openFileByPath(getContext() ,path);
            }else{
                File file = new File(path);
                openFile(file);
                updateLayout();
            }
        } else {
            RxToast.error("无效的地址，请重新加载");
            pop();
        }
    }

    /**
     * Decodes only the image header, so no pixels are loaded; BitmapFactory leaves outWidth at -1
     * when the file is not a decodable image.
     */
    private boolean isImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outWidth != -1;
    }


    /**
     * Arguments are read back in initViewAndEvent under the keys "url" and "pdfId", so both keys
     * must match there.
     */
    public static PdfLoaderFragment newInstance(String pdfUrl ,String id) {
        Bundle args = new Bundle();
        args.putString("url", pdfUrl);
        args.putString("pdfId", id);
        PdfLoaderFragment fragment = new PdfLoaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_loader;
    }

    @Override
    protected void initViewAndEvent() {

        pdfUrl = getArguments().getString("url");
        id = getArguments().getString("pdfId");
        toolbar.setAlpha(0.6f);
        tv_turn.setAlpha(0.5f);
        // The download and the details request run independently, and either may finish first.
        downloadPdf();
        getDetail();
    }

    /**
     * On status 0 it sets the title, star, currId and collect, and wires the course link; a null
     * parse result means the body was empty or not JSON.
     */
    private void getDetail() {
        OkGo.<String>get("https://courses.example/textbook/getTextbookDetails/" + id).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject != null && jsonObject.getIntValue("status") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String name = data.getString("name");
                    tv_title.setText(name);
                    currId = data.getString("currId");
                    String currType = data.getString("currType");

                    collect = data.getString("collect");
                    if ("1".equals(collect)) {
                        iv_star.setImageResource(R.drawable.ha_star_fu);
                    } else {
                        iv_star.setImageResource(R.drawable.ha_star_no);
                    }

                    // Only when a course id exists does the link become clickable. currType picks
                    // the target: "0" opens the class detail with currId parsed as an int, and "1"
                    // opens the Py detail with currId passed as a string under "pyId".
                    if (!RxDataTool.isNullString(currId)) {
                        tv_turn.setVisibility(View.VISIBLE);
                        tv_turn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ("0".equals(currType)) {
                                    start(ClassDetailFragment.newInstance(Integer.parseInt(currId)));
                                } else if ("1".equals(currType)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pyId" ,currId);
                                    start(PyDetailFragment.newInstance(bundle));
                                } else {
                                    RxToast.warning("暂无关联课程");
                                }
                            }
                        });
                    } else {
                        tv_turn.setVisibility(View.INVISIBLE);
                    }

                } else if (jsonObject != null) {
                    RxToast.error(jsonObject.getString("msg"));
                } else {
                    RxToast.error("网络连接中断...");
                }
            }
        });
    }

    private void downloadPdf() {

        progressBar.setVisibility(View.INVISIBLE);
        tv_xz.setVisibility(View.VISIBLE);
        // Created before any open so that openFile and updateLayout always have a reader; taps on
        // it toggle the overlays.
        mTbsReaderView = new TbsReaderView(mContext, this);
        mTbsReaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHid = !isHid;
                if (isHid) {
                    toolbar.setVisibility(View.INVISIBLE);
                    // tv_turn is touched only when a course exists, so a missing course never
                    // makes the link appear.
                    if (!RxDataTool.isNullString(currId))
                        tv_turn.setVisibility(View.INVISIBLE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    if (!RxDataTool.isNullString(currId))
                        tv_turn.setVisibility(View.VISIBLE);
                }
            }
        });
        String[] split = pdfUrl.split("/");
        if (split.length > 0) {
            final String fileName = split[split.length - 1];
            final String downloadFileDir = FileUtils.getDownloadFileDir(_mActivity);
            final File file = new File(downloadFileDir, fileName);
            // An existing file is treated as complete, because downloads are written under the
            // ".tmp" name and only renamed once they finish.
            if (file.exists()) {
                tv_xz.setText("加载完成,正在打开");
                path = file.getAbsolutePath();
                if(path.endsWith("zip") || isImageFile(path)){
                    OpenFileUtil.openFileByPath(getContext() ,path);
                }else{
                    openFile(file);
                    updateLayout();
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                OkGo.<File>get(pdfUrl)
                        .tag(this)
                        .execute(new FileCallback(downloadFileDir, fileName + ".tmp") {

                            @Override
                            public void onSuccess(Response<File> response) {
                                progressBar.setVisibility(View.INVISIBLE);
                                tv_xz.setText("加载完成,正在打开...");
                                File tmp = response.body();
                                // If the rename fails, path points at the ".tmp" file and the type
                                // checks run on that name.
                                path = tmp.renameTo(file) ? file.getAbsolutePath() : tmp.getAbsolutePath();
                                if(path.endsWith("zip") || isImageFile(path)){
                                    OpenFileUtil.openFileByPath(getContext() ,path);
                                }else{
                                    // This opens the File built from the download directory and
                                    // file name, while path comes from the response body. Both
                                    // name the same file once the ".tmp" download has been
                                    // renamed to that name.
                                    openFile(file);
                                    updateLayout();
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                // A toast is shown only when the response has a message.
                                if (response.message() != null) {
                                    RxToast.error("下载失败");
                                }
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                // fraction runs from 0 to 1, e.g. 0.374 becomes 37 on the progress
                                // bar.
                                int pr = (int) (progress.fraction * 100);
                                progressBar.setProgress(pr);
                            }
                        });
            }
        } else {
            RxToast.error("课件格式错误");
        }

    }

    /**
     * Does nothing for a missing file. preOpen checks the reader supports the extension taken from
     * path before openFile is given the path and a temporary directory on external storage.
     */
    private void openFile(File mFile) {
        if (!mFile.exists()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        boolean result = mTbsReaderView.preOpen(parseFormat(parseName(path)), false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Takes the text after the last dot, e.g. "a/b/book.pdf" gives "pdf"; with no dot the whole
     * string is returned.
     */
    private String parseFormat(String fileUrl) {
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }

    /**
     * Takes the text after the last slash; if that is empty, e.g. for "a/b/", the current time in
     * milliseconds is used as the name.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onDestroyView() {
        // Cancels the download and the details request before super.onDestroyView unbinds the
        // views, so that no late progress or success callback touches views set to null.
        OkGo.getInstance().cancelTag(this);//取消网络连接
        super.onDestroyView();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    /**
     * Removes every child, including the progress bar and status text, then adds back the toolbar,
     * the reader placed below it, and tv_turn last so it draws over the reader.
     */
    private void updateLayout() {
        root.removeAllViewsInLayout();
        RelativeLayout.LayoutParams toolbarLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.setLayoutParams(toolbarLp);
        root.addView(toolbar);
        rootLp.addRule(RelativeLayout.BELOW, toolbar.getId());
        mTbsReaderView.setLayoutParams(rootLp);
        root.addView(mTbsReaderView);
        root.addView(tv_turn);
    }
}
