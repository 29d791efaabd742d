/*
 * Draws one UserBean per row of LoginInfoPopup's list: the avatar loaded with Glide, the phone as
 * text, and a delete icon. Tapping the delete icon calls DaoLitepal.deleteUserInfo with the row's
 * phone and removes the row from the adapter. Tapping anywhere else on the row passes its position
 * to the popup, which records it and closes.
 */
package com.telnerel.peiyou.ui.login.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.login.bean.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class LoginInfoViewBinder extends ItemViewBinder<UserBean, LoginInfoViewBinder.LoginInfoViewHolder> {

    private LoginInfoPopup popup;

    public LoginInfoViewBinder() {
    }

    public LoginInfoViewBinder(LoginInfoPopup popup) {
        this.popup = popup;
    }

    @Override
    protected LoginInfoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate( R.layout.item_login_info, parent, false );
        root.setTag( new JingPinIndex() );
        return new LoginInfoViewHolder( root );
    }

    @Override
    protected void onBindViewHolder(final LoginInfoViewHolder holder, final UserBean item) {
        // The bean's imgUrl is appended to a fixed base address before loading.
        Glide.with( holder.cv_avatar ).load( "https://storage.example/" + item.getImgUrl() ).into( holder.cv_avatar );
        holder.tv_phone.setText( item.getPhone() );
        holder.iv_delete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // earlier deletions shift the rows. NO_POSITION means the row has left the
                // adapter, so the click is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String phone = item.getPhone();
                DaoLitepal.INSTANCE.deleteUserInfo( phone );
                // The item is removed by position from the adapter's own item list. All rows are
                // then redrawn so that later rows get their new positions.
                getAdapter().getItems().remove( position );
                getAdapter().notifyDataSetChanged();
            }
        } );
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can be NO_POSITION (-1), which the popup then reports as no pick.
                int adapterPosition = holder.getAdapterPosition();
                popup.setSelectIndex( adapterPosition );
            }
        } );
    }

    static class LoginInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_avatar)
        CircleImageView cv_avatar;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        LoginInfoViewHolder(View view) {
            super( view );
            ButterKnife.bind( this, view );
        }

    }

}
