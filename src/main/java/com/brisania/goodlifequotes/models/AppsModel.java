/*
 * Gson fills this from the more-apps JSON: a list of entries with name, description, thumbnail and
 * link strings, and any key missing from the JSON leaves its field null.
 */
package com.brisania.goodlifequotes.models;

import java.util.ArrayList;

/**
 * Answer of apps.php: the more apps list. Field names are the JSON keys.
 */
public class AppsModel {

    private ArrayList<AppsBean> apps;

    public ArrayList<AppsBean> getApps() {
        return apps;
    }

    public static class AppsBean {
        private String name;
        private String desc;
        private String thumb;
        private String link;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}
