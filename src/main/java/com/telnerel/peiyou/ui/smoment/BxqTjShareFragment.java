/*
 * Builds a static copy of a statistics table from a TableViewModel passed in the arguments, then
 * after a one-second delay captures the title block and the scroll view as bitmaps, merges them
 * with ScreenshotUtil, and either saves or shares the result before popping itself.
 * initViewAndEvent reads the arguments and fills the header texts, then calls loadData, which
 * inflates one row view per table row into linearLayout and schedules the capture on mHandler. The
 * loading popup and the capture share the same 1000 ms delay, and onDestroyView clears mHandler so
 * a pending capture is dropped once the view goes away.
 */
package com.telnerel.peiyou.ui.smoment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.common.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tamsiree.rxkit.view.RxToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.ImageUtil;
import com.telnerel.peiyou.util.ScreenshotUtil;
import com.telnerel.peiyou.widget.table.adapter.TableViewModel;
import com.telnerel.peiyou.widget.table.model.Cell;
import com.telnerel.peiyou.widget.table.model.ColumnHeader;
import com.telnerel.peiyou.widget.table.model.RowHeader;

import java.util.List;

public class BxqTjShareFragment extends BaseFragment {

   @BindView(R.id.sv_parent)
   ScrollView scrollView;

   @BindView(R.id.ll_contain)
   LinearLayout linearLayout;

   @BindView(R.id.tv_title)
   TextView tv_title;

   @BindView(R.id.tv_xz)
   TextView tv_xz;

   @BindView(R.id.tv_xz_time)
   TextView tv_xz_time;

   @BindView(R.id.cl_t)
   ConstraintLayout cl_t;

   /**
    * Table snapshot from the "data" argument; loadData expects at least as many cell lists as row
    * headers, and at least as many cells in each list as there are column headers.
    */
   private TableViewModel items;

   /**
    * 1 saves the image to the gallery; any other value, including the default 0 when the "type"
    * argument is missing, shares it on the WEIXIN platform.
    */
   private int type;

   /**
    * Bound to the looper of the thread that creates the fragment; it only carries the delayed
    * capture, so clearing it in onDestroyView cancels that capture.
    */
   private final Handler mHandler = new Handler();

   /**
    * Expects args with "data", "title", "time1", "time2" and optionally "type"; initViewAndEvent
    * reads them back from the fragment arguments.
    */
   public static BxqTjShareFragment newInstance(Bundle args) {

       BxqTjShareFragment fragment = new BxqTjShareFragment();

       fragment.setArguments(args);

       return fragment;
   }

   @Override
   protected void initInject() {

   }

   @Override
   protected void initViewAndEvent() {

       // 弹出加载状态Loading显示
       new XPopup.Builder(mContext)
               .dismissOnTouchOutside(false)
               .dismissOnTouchOutside(false)
               .asLoading("正在生成图片...")
               .show().delayDismiss(1000);

       // 状态栏字体深色
       ImmersionBar.with(this)
               .statusBarDarkFont(true)
               .init();

       // getArguments() must be non-null and "data" must hold a TableViewModel, otherwise the cast
       // here or the list reads in loadData fail.
       items = (TableViewModel)getArguments().getSerializable("data");
       type = getArguments().getInt("type" , 0);

       String title = getArguments().getString("title");
       tv_title.setText(title);

       String time1 = getArguments().getString("time1");
       tv_xz.setText(time1);
       String time2 = getArguments().getString("time2");
       tv_xz_time.setText(time2);

       // Called last so the title texts are already set when the capture that includes cl_t runs.
       loadData();
   }

   private void loadData() {

       List<List<Cell>> cellList = items.getCellList();
       List<RowHeader> rowHeaderList = items.getRowHeaderList();
       List<ColumnHeader> columnHeaderList = items.getColumnHeaderList();

       // The column count drives both the header loop and the per-row cell loop, so headers and
       // cells pair up one to one.
       int columSize = columnHeaderList.size();

       // 添加标题
       View view_row = LayoutInflater.from(mContext)
               .inflate(R.layout.frag_bxq_tj_share_item , linearLayout, false);
       // ll_contain is looked up inside the freshly inflated row, so it finds the row's own
       // container rather than the fragment's linearLayout, which shares the same id.
       LinearLayout columnRe = view_row.findViewById(R.id.ll_contain);

       // The corner view takes the leading slot of the header row, matching the row header view
       // that each data row adds first.
       View column_header_corner_view = LayoutInflater.from(mContext).inflate(R.layout.table_view_corner_layout_s , columnRe , false);
       columnRe.addView(column_header_corner_view);

       for (int i = 0; i < columSize; i++) {

           View column_header_view = LayoutInflater.from(mContext).inflate(R.layout.table_view_column_header_layout_s , columnRe , false);
           // Width rule: first column 85, last column 75, all others 55, each passed through
           // Utils.dp2px. With 4 columns this gives 85, 55, 55, 75; with a single column i == 0 is
           // tested first, so it gets 85.
           LinearLayout.LayoutParams layoutParams = i == 0 ? new LinearLayout.LayoutParams(Utils.dp2px(85) , ViewGroup.LayoutParams.MATCH_PARENT) :
                   i == columSize - 1 ? new LinearLayout.LayoutParams(Utils.dp2px(75) , ViewGroup.LayoutParams.MATCH_PARENT) :
                           new LinearLayout.LayoutParams(Utils.dp2px(55) , ViewGroup.LayoutParams.MATCH_PARENT);
           column_header_view.setLayoutParams(layoutParams);

           TextView tv_column = column_header_view.findViewById(R.id.column_header_textView);
           tv_column.setText(columnHeaderList.get(i).getData().toString());

           columnRe.addView(column_header_view);
       }

       linearLayout.addView(view_row);

       int rowSize = rowHeaderList.size();
       for (int i = 0; i < rowSize; i++) {

           // 每一行：序号、姓名和各列数据
           View view_row1 = LayoutInflater.from(mContext)
                   .inflate(R.layout.frag_bxq_tj_share_item , linearLayout, false);
           LinearLayout rowRe = view_row1.findViewById(R.id.ll_contain);

           View row_header_view = LayoutInflater.from(mContext).inflate(R.layout.table_view_row_header_layout_s , rowRe , false);
           TextView tv_row_header = row_header_view.findViewById(R.id.row_header_textview);
           TextView tv_row_xm = row_header_view.findViewById(R.id.row_header_xm);
           // Row numbers are 1-based: the first row header shows "1".
           tv_row_header.setText((i+1) + "");
           tv_row_xm.setText(rowHeaderList.get(i).getData().toString());

           rowRe.addView(row_header_view);

           // Cells for row i; getData() on each cell must be non-null because toString() is called
           // on it.
           List<Cell> list = cellList.get(i);

           for (int j = 0; j < columSize; j++) {

               View cell_view = LayoutInflater.from(mContext).inflate(R.layout.table_view_cell_layout_s , rowRe , false);
               // Same width rule as the header row, so each cell sits under its own column header.
               LinearLayout.LayoutParams layoutParams = j == 0 ? new LinearLayout.LayoutParams(Utils.dp2px(85) , ViewGroup.LayoutParams.MATCH_PARENT) :
                       j == columSize - 1 ? new LinearLayout.LayoutParams(Utils.dp2px(75) , ViewGroup.LayoutParams.MATCH_PARENT) : new LinearLayout.LayoutParams(Utils.dp2px(55) , ViewGroup.LayoutParams.MATCH_PARENT);
               cell_view.setLayoutParams(layoutParams);

               TextView tv_cell = cell_view.findViewById(R.id.cell_data);
               tv_cell.setText(list.get(j).getData().toString());
               rowRe.addView(cell_view);
           }

           linearLayout.addView(view_row1);
       }

       // The capture runs on a later pass of the looper, after every row has been added; its 1000
       // ms delay matches the loading popup's delayDismiss.
       mHandler.postDelayed(new Runnable() {
           @Override
           public void run() {
               // 标题区域与表格内容拼接成一张图片
               Bitmap bitmap1 = ScreenshotUtil.getBitmapByView(_mActivity , cl_t);
               Bitmap bitmap2 = ScreenshotUtil.convertViewToBitmap(scrollView);
               Bitmap bitmap = ScreenshotUtil.toConformBitmap(bitmap1 , bitmap2);

               // Only type 1 saves to the gallery; any other value wraps the merged bitmap in a
               // UMImage and starts a ShareAction.
               if (type == 1) {
                   // 保存到相册
                   ImageUtil.saveImageToGallery(_mActivity.getApplicationContext() , bitmap);
                   RxToast.success("成功保存到相册！");
               } else {
                   // 微信分享
                   new ShareAction(_mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                           .withMedia(new UMImage(_mActivity , bitmap))
                           .share();
               }

               // Closes this fragment right after saving or starting the share.
               pop();
           }
       } , 1000);
   }

   @Override
   public void onDestroyView() {
       // Drops the pending capture so it does not run against cl_t or scrollView after their
       // bindings are cleared.
       mHandler.removeCallbacksAndMessages(null);
       super.onDestroyView();
   }

   @Override
   protected int getLayoutId() {
       return R.layout.frag_bxq_tj_share;
   }

}
