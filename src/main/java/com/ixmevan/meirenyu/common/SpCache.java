/*
 * Keeps the app's small persisted values in one private SharedPreferences file: the phone number,
 * the user info JSON, a guide flag, a string under SP_PERNAL_INFO and a comma-joined search
 * history. Every accessor goes through getPrefs and getEditor, which create the preferences object
 * and one editor from MermaidApplication.getInstance() on first use and then reuse them, so the
 * application instance must exist before the first call. Each setter calls commit(), so the value
 * is written before the setter returns. Reads return "" when a key was never written, or false for
 * the guide flag.
 */
package com.ixmevan.meirenyu.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixmevan.meirenyu.MermaidApplication;

import java.util.ArrayList;

/**
 * SharePreferences统一管理器
 */
public final class SpCache {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static final String SP_NAME = "EYE3D_SP";
    private static final String SP_USER_INFO = "com.wztech.mobile.cibn.userinfo";
    private static final String SP_USER_PHONENUM = "phone";
    private static final String SP_IS_FIRST_GUIDE = "is_guide";
    private static final String SP_SEARCH_HISTORY = "sp_search_history";
    private static final String SP_PERNAL_INFO = "pernal_info";
    /**
     * Scratch list for addSearchHistory; it is cleared and refilled on each call, and nothing in
     * it is read back between calls.
     */
    private static final ArrayList<String> searchHistory = new ArrayList<>();

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = MermaidApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * One editor is shared by every write, and each put is followed by its own commit().
     */
    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getPrefs().edit();
        }
        return editor;
    }

    public static void setPhone(String phone) {
        getEditor().putString(SP_USER_PHONENUM, phone).commit();
    }

    public static String getPhone() {
        return getPrefs().getString(SP_USER_PHONENUM, "");
    }

    public static void setUserInfo(String userInfo) {
        getEditor().putString(SP_USER_INFO, userInfo).commit();
    }

    public static String getUserInfo() {
        return getPrefs().getString(SP_USER_INFO, "");
    }

    public static String getSearchHistory() {
        return getPrefs().getString(SP_SEARCH_HISTORY, "");
    }

    /**
     * Keeps the history as one comma-joined string with the newest term last, and moves a term
     * that is already present to the end instead of repeating it. Example: stored "a,b,c", adding
     * "b" removes the first "b", rebuilds "a,c" and stores "a,c,b". No limit on the number of
     * entries is applied.
     */
    public static void addSearchHistory(String string ) {
        if (TextUtils.isEmpty(getSearchHistory())){
            getEditor().putString(SP_SEARCH_HISTORY,string).commit();
        }else {
            String[] split = getSearchHistory().split(",");
            // split drops trailing empty strings, so a stored value made only of commas, such as
            // ",", gives an empty array and the new term is just appended, giving ",x".
            if (split==null|| split.length==0){
                getEditor().putString(SP_SEARCH_HISTORY,getSearchHistory()+","+string).commit();
            }else {
                searchHistory.clear();
                for (int i = 0; i<split.length; i++){
                    searchHistory.add(split[i]);
                }
                // remove(Object) takes out only the first equal entry.
                if (searchHistory.contains(string)){
                    searchHistory.remove(string);
                }
                String str = "";
                for (int i = 0; i<searchHistory.size(); i++){
                    // Empty entries at the start are absorbed here: stored ",a" splits to "" and
                    // "a", and the rebuild gives "a" with no leading comma.
                    if (TextUtils.isEmpty(str)){
                        str = searchHistory.get(i);
                    }else {
                        str = str+","+ searchHistory.get(i);
                    }
                }
                // str is empty when the only stored entry was the term itself, or all entries were
                // empty, so the term is stored alone without a leading comma.
                if (TextUtils.isEmpty(str)){
                    getEditor().putString(SP_SEARCH_HISTORY,string).commit();
                }else {
                    getEditor().putString(SP_SEARCH_HISTORY,str+","+string).commit();
                }
            }
        }

    }
    public static void setPernalInfo(String String) {
        getEditor().putString(SP_PERNAL_INFO, String).commit();
    }

    public static void setGuideShown(boolean flag) {
        getEditor().putBoolean(SP_IS_FIRST_GUIDE, flag).commit();
    }

    public static boolean isGuide() {
        return getPrefs().getBoolean(SP_IS_FIRST_GUIDE, false);
    }

    public static String getPernalInfo() {
        return getPrefs().getString(SP_PERNAL_INFO, "");
    }

    public static void clearSearchHistory() {
        getEditor().putString(SP_SEARCH_HISTORY, "").commit();
    }

    /**
     * Removes every key in this file, including the phone, user info and guide flag, not only the
     * search history.
     */
    public static void clearAll() {
        getEditor().clear().commit();
    }

}
