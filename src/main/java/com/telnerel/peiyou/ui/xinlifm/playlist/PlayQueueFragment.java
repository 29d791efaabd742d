/*
 * Shows the FM play queue as a bottom-anchored dialog that takes 90% of the screen height, listing
 * XinLiFMBean entries in a RecyclerView and highlighting the one at currPosition. setData installs
 * the list and adapter. Tapping a row or its delete icon changes currPosition and the list
 * locally, then reports the change as an EventBus PlayListChEvent. currPosition is shared by the
 * fragment and its adapter, and the dialog's views must exist before setData runs.
 */
package com.telnerel.peiyou.ui.xinlifm.playlist;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.model.event.PlayListChEvent;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayQueueFragment extends AttachDialogFragment {
    private RecyclerView recyclerView;
    private PlaylistAdapter adapter;
    private TextView playlistNumber;
    private Handler mHandler;
    /**
     * Index of the row marked as playing; it is kept in line with the list when rows above it are
     * deleted.
     */
    private int currPosition = 0;
    private ImageView iv_down;
    /**
     * Overwritten on every bind, so it holds whichever row was bound last.
     */
    private XinLiFMBean xinLiFMBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        // Main-thread handler used to delay handling of row taps.
        mHandler = new Handler();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setAttributes(params);
        // The transparent window background lets the inflated layout's own background show.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_queue, container);
        playlistNumber = view.findViewById(R.id.play_list_number);
        iv_down = view.findViewById(R.id.iv_down);
        recyclerView = view.findViewById(R.id.play_list);
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * onCreateView must have run first, since recyclerView is assigned there; the adapter holds
     * the passed list itself, so deletions made in the dialog also change the caller's list.
     */
    public void setData(List<XinLiFMBean> playlist,
                        String currentUrl, int currentlyPlaying) {
        currPosition = currentlyPlaying;
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlaylistAdapter(playlist);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Height is 90% of the display height in pixels, truncated: a 2000 px screen gives 1800
        // px.
        int height = (int) ((mContext.getResources().getDisplayMetrics().heightPixels) * 0.9);
        this.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        this.getDialog().setCanceledOnTouchOutside(true);
    }


    class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<XinLiFMBean> playlist = new ArrayList<>();

        public PlaylistAdapter(List<XinLiFMBean> playlist) {
            this.playlist = playlist;
        }

        /**
         * Swaps the list without notifying the RecyclerView, so the caller has to trigger the
         * redraw.
         */
        public void updateDataSet(List<XinLiFMBean> playlist) {
            this.playlist = playlist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fm_play_list, parent, false));
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            xinLiFMBean = playlist.get(position);
            int listenNum = xinLiFMBean.getListenNum();
            ((ItemViewHolder) holder).tv_name.setText(xinLiFMBean.getName());
            ((ItemViewHolder) holder).tv_duration.setText(listenNum + "");
            // Only the row at currPosition gets the gray background and the visible play icon;
            // every other row is reset, because holders are recycled.
            if (currPosition == position) {
                ((ItemViewHolder) holder).rl_parent.setBackgroundColor(getResources().getColor(R.color.gray_viewpager_bg));
                ((ItemViewHolder) holder).iv_play.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).rl_parent.setBackgroundColor(Color.WHITE);
                ((ItemViewHolder) holder).iv_play.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return playlist == null ? 0 : playlist.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView iv_play;
            ImageView iv_delete;
            TextView tv_name;
            TextView tv_duration;
            RelativeLayout rl_parent;

            public ItemViewHolder(View itemView) {
                super(itemView);
                rl_parent = itemView.findViewById(R.id.rl_parent);
                iv_play = itemView.findViewById(R.id.iv_play);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_duration = itemView.findViewById(R.id.tv_duration);
                itemView.setOnClickListener(this);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // The URL is read before removal. Deleting a row above the playing one
                        // shifts currPosition down so the same track stays highlighted: with
                        // currPosition 3, deleting row 1 makes it 2. Deleting the playing row
                        // leaves currPosition unchanged, so the highlight moves to the next row.
                        // The event carries the removed index, type 1 and that URL.
                        String fmUrl = playlist.get(position).getFmUrl();
                        playlist.remove(position);
                        if (position < currPosition) {
                            currPosition--;
                        }
                        PlaylistAdapter.this.notifyDataSetChanged();
                        PlayListChEvent playListChEvent = new PlayListChEvent(position, 1,fmUrl);
                        EventBus.getDefault().post(playListChEvent);

                    }
                });

            }

            @Override
            public void onClick(View v) {
                // The tap is handled 70 ms later, and the adapter position is read inside the
                // runnable when it runs.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int position = getAdapterPosition();
                        String fmUrl = playlist.get(position).getFmUrl();
                        // An item with no FM URL only shows an error toast and leaves the
                        // selection unchanged.
                        if (TextUtils.isEmpty(fmUrl)) {
                            RxToast.error("\u5f53\u524d\u65e0FM\u8d44\u6e90");
                            return;
                        }
                        // Tapping the row that is already playing does nothing; any other row
                        // becomes current, is redrawn and posts an event with type 0.
                        if (currPosition != position) {
                            currPosition = position;
                            PlaylistAdapter.this.notifyDataSetChanged();
                            PlayListChEvent playListChEvent = new PlayListChEvent(position, 0, fmUrl);
                            EventBus.getDefault().post(playListChEvent);
                        }
                    }
                }, 70);

            }
        }
    }
}
