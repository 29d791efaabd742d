/*
 * Binds User rows for a contact list grouped by first letter. A row shows a letter header only
 * when it is the first row with that letter. Tapping a row opens the phone dialer with the user's
 * number. As a Filterable, it matches the search text against datas, the full list from setDatas,
 * and replaces the adapter's items with the matches. Headers are then worked out again against the
 * filtered list.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.MailFragment;
import com.telnerel.peiyou.ui.smoment.bean.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class MailViewBinder extends ItemViewBinder<User, MailViewBinder.MailViewHolder> implements Filterable {


    private MailFragment fragment;
    /**
     * Full, unfiltered list that every search runs against. It is empty until setDatas is called,
     * so a filter run before that call shows no rows.
     */
    private List<User> datas=new ArrayList<>();

    public MailViewBinder(MailFragment fragment) {
        this.fragment = fragment;
    }

    public void setDatas(List<User> datas) {
        this.datas = datas;
    }

    @Override
    protected MailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mail_txun, parent, false);
        view.setTag(new JingPinIndex());
        return new MailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final MailViewHolder holder, final User user) {

        // The letter from this row that the header check compares against.
        String catalog = user.getFirstLetter();

        // show the letter header only on the first item of its section
        if (holder.getAdapterPosition() == getPositionForSection(catalog)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(user.getFirstLetter().toUpperCase());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.tv_name.setText(user.getName());
        // The avatar is loaded from a fixed base address plus user.getImg(); the default_avatar
        // drawable is shown if the load fails.
        Glide.with(holder.ivAvatar)
                .load("https://storage.example/"+user.getImg())
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar))
                .into(holder.ivAvatar);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with a null or empty phone do nothing on tap. ACTION_DIAL only opens the
                // dialer with the number filled in; it does not place the call.
                if(!RxDataTool.isNullString(user.getPhone())){
                    Intent intent = null;
                    try {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()));
                        // Starts the dialer activity in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.getMessage();
                    }
                }


            }
        });

    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The Filter class runs this method on a worker thread. It only reads datas and
                // builds a new result list.
                String searchString = constraint.toString();
                FilterResults results = new FilterResults();
                if (searchString.isEmpty()) {
                    // The adapter items are replaced in publishResults, on the main thread.
                    results.values = datas;
                } else {
                    List<User> temp = new ArrayList<>();
                    for (User dm : datas) {
                        // Case-sensitive substring match on name, or on phone when it is set. For
                        // example, "138" matches any user whose phone contains 138.
                        if(dm.getName().contains(searchString)|| (dm.getPhone() != null && dm.getPhone().contains(searchString)) ){
                             temp.add(dm);
                        }
                    }

                    results.values = temp;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. The adapter's items become the result list, so
                // getPositionForSection searches the filtered rows on the next bind.
                getAdapter().setItems((List<?>) results.values);
                getAdapter().notifyDataSetChanged();
            }
        };
    }


    /**
     * Returns the index of the first adapter item whose first letter equals catalog, ignoring
     * case, or -1 if none matches. Example: letters [a, a, b] give 2 for "b", so only row 2 shows
     * the B header. Rows with the same letter must be adjacent, or the later group gets no header.
     * Each call scans the list, so every bind costs a pass over the items.
     */
    private int getPositionForSection(String catalog) {
        List<?> items = getAdapter().getItems();
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            String sortStr = ((User)items.get(i)).getFirstLetter();
            if (catalog.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Holder whose views are filled by ButterKnife.bind.
     */
    static class MailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.cv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_call)
        ImageView iv_call;

        MailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
