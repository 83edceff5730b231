/*
 * Both methods call Api.Questions through createFastJsonClass with the same token and q_id
 * arguments, and return Observables without subscribing to them.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.TalkAnswerListBean;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class TalkDetailsModel {
    public Observable<ApiModel<TalkDetails>> getTalkDetails(String token,String q_id,String from){
        return RetrofitFactory
                .createFastJsonClass(Api.Questions.class)
                .getTalkDetails(token,q_id,from);
    }
    /**
     * type arrives as an int, but the interface takes a String, so it is converted with type + "".
     * For example, 2 becomes "2".
     */
    public Observable<ApiModel<TalkAnswerListBean>> getAnswerList(String token, String q_id, String page, int type){
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).getAnswerList(token,q_id,page,type+"");
    }
}
