/*
 * Sends an integer type to Api.Feeds.setState and returns the Observable of its string result,
 * with no token added.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SetStateModel {


    public  Observable<ApiModel<String>> setState(int type) {
        return RetrofitFactory.createFastJsonClass(Api.Feeds.class).setState(type);
    }

}
