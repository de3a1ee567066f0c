package com.draritro.quotes;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {
    private static final String KEY_DELETE_ALL_DATA_FLAG = "delete_all_data_flag";
    private static final String KEY_SYNC_DATA = "sync_data";
    private static final String KEY_MAX_ID_CAT = "max_id_cat";
    private static final String KEY_MAX_ID_AUTH = "max_id_auth";
    private static final String KEY_MAX_ID_QUOTE = "max_id_quote";
    private final SharedPreferences pref;

    public SharedPreferenceManager(Context context) {
        pref = context.getSharedPreferences("quotes", Context.MODE_PRIVATE);
    }

    public int getTagDeleteAllDataFlag() {
        return pref.getInt(KEY_DELETE_ALL_DATA_FLAG, 0);
    }

    public void setTagDeleteAllDataFlag(int flag) {
        pref.edit().putInt(KEY_DELETE_ALL_DATA_FLAG, flag).apply();
    }

    public String getSyncData() {
        return pref.getString(KEY_SYNC_DATA, "");
    }

    public void setSyncData(String json) {
        pref.edit().putString(KEY_SYNC_DATA, json).apply();
    }

    public int getMaxIdCat() {
        return pref.getInt(KEY_MAX_ID_CAT, 0);
    }

    public void setCatMaxId(int id) {
        pref.edit().putInt(KEY_MAX_ID_CAT, id).apply();
    }

    public int getMaxIdAuth() {
        return pref.getInt(KEY_MAX_ID_AUTH, 0);
    }

    public void setAuthMaxId(int id) {
        pref.edit().putInt(KEY_MAX_ID_AUTH, id).apply();
    }

    public int getMaxIdQuote() {
        return pref.getInt(KEY_MAX_ID_QUOTE, 0);
    }

    public void setQuoteMaxId(int id) {
        pref.edit().putInt(KEY_MAX_ID_QUOTE, id).apply();
    }

    public void setQOD(String date, String quoteId) {
        pref.edit().putString("qod_date", date).putString("qod_id", quoteId).apply();
    }
}
