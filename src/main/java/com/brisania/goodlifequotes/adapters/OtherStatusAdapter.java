/*
 * Lists the status texts of a CategoryModel.CategoryBean as numbered rows from inf_status, each
 * with copy and share icons. onBindViewHolder writes the row position into both icons' tags. The
 * icon listeners are built once per holder and read that tag to pick the bean from mDataList, so a
 * recycled holder always acts on the row it currently shows. Copy puts the text on the system
 * clipboard and shows a toast, while share sends it with a fixed app-details link in a plain-text
 * ACTION_SEND intent. Row taps go to the MyClickListener set through setOnItemClickListener.
 */
package com.brisania.goodlifequotes.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.goodlifequotes.R;
import com.brisania.goodlifequotes.models.CategoryModel;
import com.brisania.goodlifequotes.utils.Utility;

import java.util.ArrayList;

public class OtherStatusAdapter extends RecyclerView.Adapter<OtherStatusAdapter.ViewHolder> {

    // Data Members
    private Activity activity;
    private MyClickListener myClickListener;
    private ArrayList<CategoryModel.CategoryBean.StatusBean> mDataList;

    // Constructor
    public OtherStatusAdapter(Activity activity, ArrayList<CategoryModel.CategoryBean.StatusBean> dataList) {
        this.mDataList = dataList;
        this.activity = activity;
    }

    // ViewHolder Class
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvName;
        public TextView tvIndex;
        public ImageView ivCopy;
        public ImageView ivShare;

        public LinearLayout llParentView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.inf_status_tv_status);
            tvIndex = itemView.findViewById(R.id.inf_status_tv_index);

            ivCopy = itemView.findViewById(R.id.inf_status_iv_copy);
            ivShare = itemView.findViewById(R.id.inf_status_iv_share);

            llParentView = itemView.findViewById(R.id.inf_category_ll_parent);
            // Row taps go through the holder's onClick, which calls the listener without a check,
            // so it must be registered first.
            llParentView.setOnClickListener(this);

            // These listeners are created once per holder rather than on each bind, so they cannot
            // capture a position. They read it from the view's tag instead.
            ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the boxed Integer stored by onBindViewHolder, and the cast
                    // unboxes it.
                    int pos = (int) view.getTag();
                    CategoryModel.CategoryBean.StatusBean data = mDataList.get(pos);
                    String status = data.getStatus();
                    ClipboardManager clipboardManager = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces the current primary clip with a plain-text clip labelled "status"
                    // that holds the status text.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("status", status));
                    Utility.toast(activity, "Status Copied");
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    CategoryModel.CategoryBean.StatusBean data = mDataList.get(pos);
                    String status = data.getStatus();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the status, two newlines, a space and then the fixed
                    // link. For example, "Be kind" is sent as "Be kind" followed by a blank line
                    // and the link.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, status + "\n\n https://play.google.com/store/apps/details?id=com.example.statusapp");
                    shareIntent.setType("text/plain");
                    // The intent is started directly without a chooser, so Android picks the
                    // receiving app or asks the user itself.
                    activity.startActivity(shareIntent);
                }
            });

        }

        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public OtherStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate DataList for ViewHolder
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                inf_status, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(OtherStatusAdapter.ViewHolder holder, int position) {

        CategoryModel.CategoryBean.StatusBean details = mDataList.get(position);
        String status = details.getStatus();

        // Numbering is 1-based: position 0 shows "1." and position 9 shows "10.".
        holder.tvIndex.setText(String.valueOf(position + 1) + ".");
        holder.tvName.setText(Utility.filterNullEmptyValue(status));

        holder.tvName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/CaviarDreams.ttf"));
        holder.tvIndex.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/CaviarDreams.ttf"));

        // Tags are rewritten on every bind, so a reused holder points its icons at the row it now
        // shows.
        holder.ivShare.setTag(position);
        holder.ivCopy.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(OtherStatusAdapter.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public ArrayList<CategoryModel.CategoryBean.StatusBean> getItemData(int position) {
        // Ignores position and returns the backing list itself, not a copy.
        return mDataList;
    }

    public CategoryModel.CategoryBean.StatusBean getItemPositon(int position) {
        // Throws for an index outside the list, including NO_POSITION (-1).
        return mDataList.get(position);
    }

    // Interface for fetching data on click
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
