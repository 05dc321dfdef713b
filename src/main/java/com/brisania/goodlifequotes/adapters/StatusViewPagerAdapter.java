/*
 * Pages through StatusModel.StatusBean texts, one page each, drawn in the font17 asset font over a
 * background picked at random from the assets img folder. instantiateItem inflates the page, loads
 * its first random image, adds the view to the container and returns the view itself as the page
 * key. isViewFromObject matches on that identity, and destroyItem removes the same view. Tapping
 * the background decodes a new random image into it.
 */
package com.brisania.goodlifequotes.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.brisania.goodlifequotes.R;
import com.brisania.goodlifequotes.models.StatusModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StatusViewPagerAdapter extends PagerAdapter {

    LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<StatusModel.StatusBean> mDataList;

    public StatusViewPagerAdapter(Activity activity, ArrayList<StatusModel.StatusBean> dataList) {
        this.mDataList = dataList;
        this.activity = activity;

        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // No null check, so the list must be non-null.
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key and the page view are the same object, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.inf_status_view_pager1, container, false);

        TextView tvStatus = itemView.findViewById(R.id.inf_status_tv_status);

        StatusModel.StatusBean details = mDataList.get(position);

        tvStatus.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/font17.ttf"));


        tvStatus.setText(details.getStatus());


        final ImageView imageView = itemView.findViewById(R.id.inf_status_pager_iv_bg);

        // Tapping the background swaps in another random image
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetManager am = activity.getAssets();
                // Builds "img/imgN.jpg" with N from getRandomNum, the same path the initial load
                // below uses.
                String img = "img/img" + String.valueOf(getRandomNum()) + ".jpg";
                try {
                    InputStream is = am.open(img);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    imageView.setImageBitmap(bitmap);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        AssetManager am = activity.getAssets();
        String img = "img" + String.valueOf(getRandomNum()) + ".jpg";
        try {
            InputStream is = am.open("img/" + img);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            imageView.setImageBitmap(bitmap);
            is.close();
        } catch (IOException e) {
            // If the asset is missing or unreadable, the error is logged and the page keeps no
            // background image.
            Log.e("Big error", e.getMessage());
        }

        // The page must be attached here, since ViewPager relies on instantiateItem to add it to
        // the container.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private int getRandomNum() {
        // Math.random is in [0,1), so the result runs from 0 to 58. For example, 0.999 × 59 =
        // 58.94 truncates to 58, so the img folder needs img0.jpg through img58.jpg.
        return (int) (Math.random() * 59);
    }

}
