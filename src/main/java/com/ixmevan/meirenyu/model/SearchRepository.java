/*
 * Sends product searches to the server and returns results through a DownloadCallback. search
 * packs the keywords and paging values into a SearchRequestBean, serialises it to JSON and posts
 * it to the search endpoint with AppUtils.post. A SearchResponseHandler then interprets the reply.
 * getInstance gives a shared instance, and splitConfigList reads the stored search history.
 */
package com.ixmevan.meirenyu.model;

import com.ixmevan.meirenyu.Entity.SearchRequestBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.presenter.callback.DownloadCallback;

public final class SearchRepository {

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    static final class SingletonHolder {
        private static final SearchRepository instance = new SearchRepository();
    }

    public static SearchRepository getInstance() {
        return SingletonHolder.instance;
    }

    public SearchRepository(){
        getClass().getSimpleName();
    }

    public static String[] splitConfigList(){
        // History is kept as one comma-separated string, so "a,b" gives [a, b]; an empty string
        // gives an array holding one empty string, not an empty array.
        return SpCache.getSearchHistory().split(",");
    }

    public final void search(final String keywords,int currentPage,int pageSize,DownloadCallback callback) {
        SearchRequestBean searchRequestBean = new SearchRequestBean(keywords,currentPage,pageSize);

        String url = new StringBuilder("https://203.0.113.10/server/index.php/").append("Index/search").toString();

        HttpCallback callback2 = new SearchResponseHandler(this,callback);

        AppUtils.post(url, JsonUtils.toJson(searchRequestBean),callback2);
    }
}
