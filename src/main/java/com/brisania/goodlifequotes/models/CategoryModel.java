/*
 * Gson fills this from the category JSON: each category has a name, an icon and its own list of
 * statuses, all read from keys of the same names.
 */
package com.brisania.goodlifequotes.models;

import java.util.ArrayList;

/**
 * Answer of getOtherStatus.php: the categories, each with its statuses. Field names are the JSON keys.
 */
public class CategoryModel {

    private ArrayList<CategoryBean> category;

    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean {
        private String category_name;
        private String icon;
        /**
         * Null when a category's JSON has no status key, as for "Love" in the tests.
         */
        private ArrayList<StatusBean> status;

        public String getCategory_name() {
            return category_name;
        }

        public String getIcon() {
            return icon;
        }

        public ArrayList<StatusBean> getStatus() {
            return status;
        }

        public static class StatusBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
