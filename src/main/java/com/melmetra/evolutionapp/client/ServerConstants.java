/*
 * Picks the backend base URL. BASE_URL is fixed at class load from the URL saved through
 * ServerUtil, or the production URL when none is saved. An enum names the selectable environments.
 */
package com.melmetra.evolutionapp.client;

public class ServerConstants {

    public enum Environment {
        DEV_MOBILE("devMobile"),
        DEV("dev"),
        DEMO("demo"),
        QA("qa"),
        PROD("");

        private final String value;

        private Environment(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final String URL = "https://api.backend.example";
    public static final String URL_DEV = "https://devws.staging.example";
    public static final String URL_DEMO = "https://demo.staging.example";
    public static final String URL_QA = "https://qa.staging.example";

    /**
     * Runs at class load, so ServerUtil.initiate must already have run; getSavedURL never returns
     * null, so the second call always supplies the value.
     */
    public static String BASE_URL = ServerConstants.getSavedURL() == null ? URL : getSavedURL();

    public static String getSavedURL(){
        String url = ServerUtil.getString("key_url");
        if (url != null && !url.isEmpty()){
            return url;
        }else {
            return URL;
        }
    }

    public static String getSavedEnvironment(){
        String env = ServerUtil.getString("key_env");
        if (env != null && !env.isEmpty()){
            return env;
        }else {
            return "";
        }
    }

}
