/*
 * Fetches one page of special topics as rows of PhotoHomeInfo from Api.SpecialTopic.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SpecialTopicModel {

    /**
     * The int page is converted with String.valueOf, so page 2 is sent as "2".
     */
    public Observable<ApiModel<Rows<PhotoHomeInfo>>> getSpecialTopic(int page) {
        return RetrofitFactory.createFastJsonClass(Api.SpecialTopic.class)
                .getSpecialTopicList(String.valueOf(page));
    }

}
