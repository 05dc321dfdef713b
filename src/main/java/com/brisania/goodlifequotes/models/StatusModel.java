/*
 * Gson fills this from one JSON answer that carries two lists: the statuses, each a single string,
 * and the home apps with name, download count, thumbnail and link.
 */
package com.brisania.goodlifequotes.models;

import java.util.ArrayList;

/**
 * Answer of getStatus.php: the home statuses and the home apps. Field names are the JSON keys.
 */
public class StatusModel {

    private ArrayList<StatusBean> status;
    /**
     * Named home_apps to match its JSON key; Gson reads keys by field name, so renaming the field
     * leaves the list null.
     */
    private ArrayList<HomeAppsBean> home_apps;

    public ArrayList<StatusBean> getStatus() {
        return status;
    }

    public ArrayList<HomeAppsBean> getHome_apps() {
        return home_apps;
    }

    public static class StatusBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    public static class HomeAppsBean {
        private String name;
        private String downloads;
        private String thumb;
        private String link;

        public String getName() {
            return name;
        }

        public String getDownloads() {
            return downloads;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}
