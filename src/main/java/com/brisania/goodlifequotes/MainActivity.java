/*
 * Builds the launcher screen: it finds a pager and five lists, then starts three API calls at once
 * and fills each part of the screen when its answer arrives, in whatever order the answers come.
 * The status answer feeds the pager, the status rows and the home-apps row. The category answer
 * fills the grid, and a grid tap fills the status list below it. The apps answer fills the
 * more-apps list. Answers run on the main thread, so views are set straight from them, and Answer
 * turns errors into toasts instead of showing anything.
 */
package com.brisania.goodlifequotes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisania.goodlifequotes.APIs.APIInterface;
import com.brisania.goodlifequotes.adapters.AppsAdapter;
import com.brisania.goodlifequotes.adapters.CategoryAdapter;
import com.brisania.goodlifequotes.adapters.MoreAppsAdapter;
import com.brisania.goodlifequotes.adapters.OtherStatusAdapter;
import com.brisania.goodlifequotes.adapters.StatusAdapter;
import com.brisania.goodlifequotes.adapters.StatusViewPagerAdapter;
import com.brisania.goodlifequotes.models.AppsModel;
import com.brisania.goodlifequotes.models.CategoryModel;
import com.brisania.goodlifequotes.models.StatusModel;
import com.brisania.goodlifequotes.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher screen: the status pager and the lists of statuses, home apps, categories, the
 * tapped category's statuses and more apps, filled from the quotes API.
 */
public class MainActivity extends Activity {

    /**
     * Used both for the grid and to size its cells, so with 3 columns a 1080 px wide screen gives
     * 360 by 360 px cells.
     */
    private static final int CATEGORY_COLUMNS = 3;

    private ViewPager viewPager;
    /**
     * Kept as fields because the answers arrive after onCreate returns and set adapters on these
     * views then.
     */
    private RecyclerView rvStatus, rvHomeApps, rvCategory, rvOtherStatus, rvMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.viewPager);
        rvStatus = list(R.id.rvStatus, new LinearLayoutManager(this));
        rvHomeApps = list(R.id.rvHomeApps, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCategory = list(R.id.rvCategory, new GridLayoutManager(this, CATEGORY_COLUMNS));
        rvOtherStatus = list(R.id.rvOtherStatus, new LinearLayoutManager(this));
        rvMoreApps = list(R.id.rvMoreApps, new LinearLayoutManager(this));

        // Retrofit answers on the main thread, where the views may be touched.
        APIInterface api = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build()
                .create(APIInterface.class);

        // The three calls are queued without waiting; until one answers, its lists have no
        // adapter, and a failed call leaves them that way.
        api.doGetStatus().enqueue(new Answer<StatusModel>() {
            @Override
            void show(StatusModel model) {
                showStatus(model);
            }
        });
        api.doGetOtherStatus().enqueue(new Answer<CategoryModel>() {
            @Override
            void show(CategoryModel model) {
                showCategories(model);
            }
        });
        api.doGetApps().enqueue(new Answer<AppsModel>() {
            @Override
            void show(AppsModel model) {
                showMoreApps(model);
            }
        });
    }

    /**
     * Finds a list, gives it its layout manager and turns off nested scrolling, so its scroll
     * gestures are not passed up to a scrolling parent; every list on the screen is set up through
     * here.
     */
    private RecyclerView list(int id, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    private void showStatus(StatusModel model) {
        // The pager and the rows below are built from the same status list, so row position i and
        // page i are the same status; the row tap below relies on this.
        viewPager.setAdapter(new StatusViewPagerAdapter(this, model.getStatus()));

        StatusAdapter statusAdapter = new StatusAdapter(this, model.getStatus());
        statusAdapter.setOnItemClickListener(new StatusAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                viewPager.setCurrentItem(position);
            }
        });
        rvStatus.setAdapter(statusAdapter);

        final AppsAdapter appsAdapter = new AppsAdapter(this, model.getHome_apps());
        appsAdapter.setOnItemClickListener(new AppsAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A row being removed or not yet laid out reports NO_POSITION (-1), which would
                // not index the adapter, so such taps are dropped.
                if (position != RecyclerView.NO_POSITION)
                    openLink(appsAdapter.getItem(position).getLink());
            }
        });
        rvHomeApps.setAdapter(appsAdapter);
    }

    private void showCategories(CategoryModel model) {
        // The screen width is split evenly among the columns, and integer division drops any
        // remainder, e.g. 1081 / 3 = 360.
        int cellSize = getResources().getDisplayMetrics().widthPixels / CATEGORY_COLUMNS;
        final CategoryAdapter categoryAdapter = new CategoryAdapter(this, model.getCategory(), cellSize, cellSize);
        categoryAdapter.setOnItemClickListener(new CategoryAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (position != RecyclerView.NO_POSITION)
                    showCategoryStatus(categoryAdapter.getItemPositon(position));
            }
        });
        rvCategory.setAdapter(categoryAdapter);
    }

    /**
     * Each tap replaces the list's adapter, so the list shows only the most recently tapped
     * category's statuses.
     */
    private void showCategoryStatus(CategoryModel.CategoryBean category) {
        final OtherStatusAdapter otherStatusAdapter = new OtherStatusAdapter(this, category.getStatus());
        otherStatusAdapter.setOnItemClickListener(new OtherStatusAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (position != RecyclerView.NO_POSITION)
                    Utility.toast(MainActivity.this, otherStatusAdapter.getItemPositon(position).getStatus());
            }
        });
        rvOtherStatus.setAdapter(otherStatusAdapter);
    }

    private void showMoreApps(AppsModel model) {
        final MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(this, model.getApps());
        moreAppsAdapter.setOnItemClickListener(new MoreAppsAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (position != RecyclerView.NO_POSITION)
                    openLink(moreAppsAdapter.getItem(position).getLink());
            }
        });
        rvMoreApps.setAdapter(moreAppsAdapter);
    }

    /**
     * Opens the link with whatever app handles ACTION_VIEW for it; with no such app, startActivity
     * throws ActivityNotFoundException.
     */
    private void openLink(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Shows a successful answer; a failed call or a non-2xx answer is toasted. */
    private abstract class Answer<T> implements Callback<T> {

        /**
         * Called only with a non-null body from a 2xx answer, on the main thread.
         */
        abstract void show(T model);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A 2xx answer with no body also lands here, e.g. a 204 gives "Server error 204".
            if (response.isSuccessful() && response.body() != null)
                show(response.body());
            else
                Utility.toast(MainActivity.this, "Server error " + response.code());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Retrofit calls this when no answer arrives, such as on a refused connection, and
            // also when Gson can't turn the body into the model.
            Utility.toast(MainActivity.this, "Could not reach the server");
        }
    }
}
