/*
 * Binds StatusModel.HomeAppsBean entries to RecyclerView rows inflated from inf_apps. Each row
 * shows the app's name, a downloads label and a Glide-loaded thumbnail. A tap on a row's parent
 * layout reaches the holder's onClick, which passes the current adapter position to the
 * MyClickListener set through setOnItemClickListener. The caller then reads the bean with getItem.
 * The listener has to be registered before rows can be tapped, because onClick calls it without a
 * check.
 */
package com.brisania.goodlifequotes.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brisania.goodlifequotes.R;
import com.brisania.goodlifequotes.models.StatusModel;
import com.brisania.goodlifequotes.utils.Utility;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {
    private ArrayList<StatusModel.HomeAppsBean> appsList;
    private AppsAdapter.MyClickListener myClickListener;
    private Activity activity;
    /**
     * Font file name under the assets fonts folder. It is fixed in the constructor and applied to
     * both text views of every row.
     */
    private String appFont;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAppName, tvDownloads;
        ImageView ivAppIcon;
        View view;

        LinearLayout parent;

        public MyViewHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.llMoreAppsParent);
            tvAppName = view.findViewById(R.id.tvAppName);
            tvDownloads = view.findViewById(R.id.tvAppDownloads);
            ivAppIcon = view.findViewById(R.id.appIcon);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is the row's current index in appsList, or
            // RecyclerView.NO_POSITION (-1) while the row is being removed, in which case getItem
            // with it would throw.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public AppsAdapter(Activity activity, ArrayList<StatusModel.HomeAppsBean> appList) {
        this.appsList = appList;
        this.activity = activity;
        this.appFont = "AppFont.otf";
    }

    @Override
    public AppsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inf_apps, parent, false);
        return new AppsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AppsAdapter.MyViewHolder holder, int position) {

        final StatusModel.HomeAppsBean app = appsList.get(position);

        String appName = app.getName();
        String appDownloads = app.getDownloads();
        holder.tvAppName.setText(appName);
        // A new Typeface is built from assets on each bind, once for the name view and once for
        // the downloads view.
        holder.tvAppName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + appFont));

        holder.tvDownloads.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + appFont));
        // A value such as "5000" is shown as "5000+ downloads". When Utility.isNull reports the
        // value as missing, a fixed fallback count is shown instead.
        if (!Utility.isNull(appDownloads))
            holder.tvDownloads.setText(appDownloads + "+ downloads");
        else
            holder.tvDownloads.setText("10000+ downloads");

        // centerCrop fills the icon view and crops any overflow, and crossFade fades the image in
        // once it has loaded.
        Glide.with(activity).load(app.getThumb())
                .centerCrop()
                .crossFade()
                .into(holder.ivAppIcon);

    }

    @Override
    public int getItemCount() {
        // The list is not checked for null here, so the constructor must receive a non-null list.
        return appsList.size();
    }

    public void setOnItemClickListener(AppsAdapter.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public StatusModel.HomeAppsBean getItem(int position) {
        return appsList.get(position);
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
