/*
 * Shows StatusModel.StatusBean texts as numbered rows from inf_status, each with copy and share
 * icons and a clickable row. onBindViewHolder stores the row position in both icons' tags. The
 * icon listeners are attached once when the holder is created and read that tag back to fetch the
 * bean, which keeps them correct after holders are recycled. Copy logs the position and text,
 * places the text on the clipboard and shows a toast, while share sends the text alone in a
 * plain-text ACTION_SEND intent. Row taps reach the MyClickListener set through
 * setOnItemClickListener.
 */
package com.brisania.goodlifequotes.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.goodlifequotes.R;
import com.brisania.goodlifequotes.models.StatusModel;
import com.brisania.goodlifequotes.utils.Utility;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    // Data Members
    private Activity activity;
    private MyClickListener myClickListener;
    private ArrayList<StatusModel.StatusBean> mDataList;

    // Constructor
    public StatusAdapter(Activity activity, ArrayList<StatusModel.StatusBean> dataList) {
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
            // Row taps go through the holder's onClick, which calls the listener unguarded, so it
            // has to be set before use.
            llParentView.setOnClickListener(this);

            // Built once per holder, so the listener takes its row from the tag rather than from a
            // captured position.
            ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position bound into this icon's tag, and the cast unboxes the
                    // Integer stored by onBindViewHolder.
                    int pos = (int) view.getTag();
                    // Logged at error level under TAG_Copy, so it appears even when the log is
                    // filtered to errors only.
                    Log.e("TAG_Copy", "onClickPOS: " + pos);
                    StatusModel.StatusBean data = mDataList.get(pos);
                    String status = data.getStatus();
                    Log.e("TAG_Copy", "onClick: " + status);
                    ClipboardManager clipboardManager = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces the current primary clip with a plain-text clip labelled "status".
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("status", status));
                    Utility.toast(activity, "Status Copied");
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    StatusModel.StatusBean data = mDataList.get(pos);
                    String status = data.getStatus();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Only the status text is sent, with nothing appended.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, status);
                    shareIntent.setType("text/plain");
                    // Started directly, with no chooser wrapping the intent.
                    activity.startActivity(shareIntent);
                }
            });

        }

        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public StatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate DataList for ViewHolder
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                inf_status, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(StatusAdapter.ViewHolder holder, int position) {

        StatusModel.StatusBean details = mDataList.get(position);
        String status = details.getStatus();

        // Labels count from one, so position 0 shows "1.".
        holder.tvIndex.setText(String.valueOf(position + 1) + ".");
        holder.tvName.setText(Utility.filterNullEmptyValue(status));

        holder.tvName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/CaviarDreams.ttf"));
        holder.tvIndex.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/CaviarDreams.ttf"));

        // Tags are refreshed on each bind so a recycled holder's icons refer to the row now shown.
        holder.ivShare.setTag(position);
        holder.ivCopy.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(StatusAdapter.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public ArrayList<StatusModel.StatusBean> getItemData(int position) {
        // The position is unused, and the backing list reference is returned.
        return mDataList;
    }

    public StatusModel.StatusBean getItemPositon(int position) {
        // Throws for a position outside the list, such as -1.
        return mDataList.get(position);
    }

    // Interface for fetching data on click
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
