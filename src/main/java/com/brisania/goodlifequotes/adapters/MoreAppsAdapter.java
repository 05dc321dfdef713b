/*
 * Lists AppsModel.AppsBean entries as cards from inf_more_apps, each showing the app name and
 * description in the AppFont asset font beside a Glide-loaded thumbnail. A tap on a card's
 * CardView passes the adapter position to the MyClickListener set with setOnItemClickListener, and
 * getItem maps that position back to the bean. The list is used as given, with no null check, so
 * it must be non-null from construction on.
 */
package com.brisania.goodlifequotes.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brisania.goodlifequotes.R;
import com.brisania.goodlifequotes.models.AppsModel;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder> {
    private ArrayList<AppsModel.AppsBean> appsList;
    private MyClickListener myClickListener;
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAppName, tvAppDesc;
        ImageView ivAppIcon;
        View view;

        CardView parent;

        public MyViewHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.parent);
            tvAppName = view.findViewById(R.id.tvAppName);
            tvAppDesc = view.findViewById(R.id.tvAppDesc);
            ivAppIcon = view.findViewById(R.id.appIcon);
            // Clicks are taken on the CardView with id parent. onClick then calls the listener
            // without checking it, so setOnItemClickListener has to run before any tap.
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public MoreAppsAdapter(Activity activity, ArrayList<AppsModel.AppsBean> appList) {
        this.appsList = appList;
        this.activity = activity;
    }

    @Override
    public MoreAppsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inf_more_apps, parent, false);
        return new MoreAppsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MoreAppsAdapter.MyViewHolder holder, int position) {

        final AppsModel.AppsBean app = appsList.get(position);

        String appName = app.getName();
        String appDesc = app.getDesc();
        holder.tvAppName.setText(appName);
        holder.tvAppDesc.setText(appDesc);

        // Both text views get a new Typeface loaded from the same asset on every bind.
        holder.tvAppDesc.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.otf"));
        holder.tvAppName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.otf"));

        // The thumbnail is cropped to fill the icon view and faded in once it has loaded.
        Glide.with(activity).load(app.getThumb())
                .centerCrop()
                .crossFade()
                .into(holder.ivAppIcon);

    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public void setOnItemClickListener(MoreAppsAdapter.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public AppsModel.AppsBean getItem(int position) {
        // The position normally comes from a click. NO_POSITION (-1) or any index past the end
        // throws.
        return appsList.get(position);
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
