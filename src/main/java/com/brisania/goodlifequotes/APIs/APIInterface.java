/*
 * Declares three Retrofit GET calls whose JSON bodies become StatusModel, CategoryModel and
 * AppsModel. Each path starts with a slash, so Retrofit resolves it from the host root of the base
 * URL.
 */
package com.brisania.goodlifequotes.APIs;

import com.brisania.goodlifequotes.models.AppsModel;
import com.brisania.goodlifequotes.models.CategoryModel;
import com.brisania.goodlifequotes.models.StatusModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET("/apis/agolden_apps/good_thoughts/getStatus.php")
    Call<StatusModel> doGetStatus();

    @GET("/apis/agolden_apps/good_thoughts/getOtherStatus.php")
    Call<CategoryModel> doGetOtherStatus();

    @GET("/apps/api/apps.php")
    Call<AppsModel> doGetApps();


}
