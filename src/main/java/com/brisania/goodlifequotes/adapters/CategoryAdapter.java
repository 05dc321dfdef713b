/*
 * Shows CategoryModel.CategoryBean entries as cards inflated from inf_category, each with the
 * category name in the CaviarDreams asset font and a Glide-loaded icon. Tapping a card sends its
 * adapter position to the MyClickListener registered with setOnItemClickListener. The caller turns
 * that position back into a bean with getItemPositon. The list is held by reference, so changes
 * made to it through getItemData are what the next bind and getItemCount see.
 */
package com.brisania.goodlifequotes.adapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brisania.goodlifequotes.R;
import com.brisania.goodlifequotes.models.CategoryModel;
import com.brisania.goodlifequotes.utils.Utility;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    // Data Members
    private Activity activity;
    private int height, width;
    private TypedArray borders;
    private MyClickListener myClickListener;
    private ArrayList<CategoryModel.CategoryBean> mDataList;

    // Constructor
    public CategoryAdapter(Activity activity, ArrayList<CategoryModel.CategoryBean> dataList, int height, int width) {
        this.mDataList = dataList;
        this.activity = activity;
        this.width = width;
        this.height = height;
        borders = activity.getResources().obtainTypedArray(R.array.borders);
        borders.recycle();
    }

    // ViewHolder Class
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public ImageView ivImage;
        public CardView llParentView;
        public LinearLayout llParent;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.inf_category_tv_category_name);
            ivImage = itemView.findViewById(R.id.inf_category_iv_category_name);

            llParentView = itemView.findViewById(R.id.inf_category_ll_parent);
            llParent = itemView.findViewById(R.id.llParent);

            // Only the CardView takes clicks, so taps elsewhere in the item do nothing. The
            // listener must be set first because onClick calls it unguarded.
            llParentView.setOnClickListener(this);

        }

        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate DataList for ViewHolder
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                inf_category, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {

        CategoryModel.CategoryBean details = mDataList.get(position);
        String category_name = details.getCategory_name();

        // The name is passed through Utility.filterNullEmptyValue before it reaches setText,
        // rather than being set raw.
        holder.tvName.setText(Utility.filterNullEmptyValue(category_name));
        holder.tvName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/CaviarDreams.ttf"));

        String iconUrl = details.getIcon();

        // fitCenter scales the whole icon into the view without cropping, unlike the centerCrop
        // used for app thumbnails.
        Glide.with(activity).load(iconUrl)
                .fitCenter()
                .crossFade()
                .into(holder.ivImage);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(CategoryAdapter.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * The position argument is ignored, and the whole backing list is returned by reference.
     */
    public ArrayList<CategoryModel.CategoryBean> getItemData(int position) {
        return mDataList;
    }

    public CategoryModel.CategoryBean getItemPositon(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, such as NO_POSITION
        // (-1) from a tap on a row being removed.
        return mDataList.get(position);
    }

    // Interface for fetching data on click
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
