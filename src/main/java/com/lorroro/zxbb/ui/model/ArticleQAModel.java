/*
 * Question-and-answer entries attached to articles. Every call reads the current user's token from
 * JApplication at call time, so the token in use is whichever one is current when the method runs.
 * Each call then forwards to Api.EditArticleQA.
 */
package com.lorroro.zxbb.ui.model;

import com.google.gson.Gson;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ArticleQA;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;

public class ArticleQAModel {
    /**
     * The whole QA list is serialized to one JSON string with Gson and sent as a single argument.
     */
    public Observable<ApiModel<String>> editArticleQA(String article_id, ArrayList<ArticleQA> qa_list) {
        Gson gson = new Gson();
        String qa_jsonstring = gson.toJson(qa_list);
        return RetrofitFactory.createFastJsonClass(Api.EditArticleQA.class).editArticleQA(JApplication.getInstance().getCurrentUserToken(), article_id, qa_jsonstring);
    }

    public Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQAByArticleId(String aritcleId, String from) {
        // The service expects from before the article id, the reverse of this method's own
        // parameter order.
        return RetrofitFactory.createFastJsonClass(Api.EditArticleQA.class).getArticleQAByArticleId(JApplication.getInstance().getCurrentUserToken(), from, aritcleId);
    }

    public Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQA(String from, int who) {
        return RetrofitFactory.createFastJsonClass(Api.EditArticleQA.class).getArticleQA(JApplication.getInstance().getCurrentUserToken(), from, who);
    }
}
