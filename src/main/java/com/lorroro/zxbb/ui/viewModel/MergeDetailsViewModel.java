/*
 * Bridges message-screen requests to MergeDetailsModel. Each public method asks the model for an
 * Observable, runs the request on a new background thread, and hands the response with its
 * matching PublishSubject to Utility.analysisData. Failures go through Utility.parseException and
 * are pushed to one of two shared error subjects: toastExceptionObs for the two list calls that
 * take a token, and loadingExceptionObs for the rest. Because every stream is a PublishSubject, a
 * listener sees only items emitted after it subscribes, so views must subscribe before starting a
 * request. No observeOn is applied here, so handlers start off the main thread.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FollowMessageEntity;
import com.lorroro.zxbb.entity.MessageEntity;
import com.lorroro.zxbb.entity.MsgMergeEntity;
import com.lorroro.zxbb.entity.PersonHotContentEntity;
import com.lorroro.zxbb.entity.SumMsgEntity;
import com.lorroro.zxbb.entity.SystemMsgEntity;
import com.lorroro.zxbb.ui.activity.message.MsgNumData;
import com.lorroro.zxbb.ui.model.MergeDetailsModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MergeDetailsViewModel {
	/**
	 * One model instance is reused by every request; apart from the subjects below, the view model
	 * keeps no other state.
	 */
	private MergeDetailsModel msgDetailsListModel = new MergeDetailsModel();

	/**
	 * Each request type has its own subject, so a screen section listens only to the result it
	 * renders. The subjects are public fields, so every listener of a subject sees the results of
	 * any caller of its method.
	 */
	public PublishSubject<ApiModel<MsgNumData>>  getMsgSubListObs = PublishSubject.create();
	public PublishSubject<ApiModel<MessageEntity.MessagesInfo>>  getsgDetailsListObs = PublishSubject.create();
	public PublishSubject<ApiModel<List<MsgMergeEntity.MsgMergeInfo>>> getMsgListHeadObs = PublishSubject.create();
	public PublishSubject<ApiModel<FollowMessageEntity.FollowMessagesInfo>> getMsgListBodyObs = PublishSubject
			.create();
	public PublishSubject<ApiModel<SystemMsgEntity>>    getSystemMsgObs = PublishSubject.create();
	public PublishSubject<ApiModel<SumMsgEntity>>		getMsgSumObs = PublishSubject.create();
	/**
	 * Hot content and user dynamics return the same entity type but use separate subjects, so a
	 * listener can tell which request answered.
	 */
	public PublishSubject<ApiModel<PersonHotContentEntity>>		getHotContentObs = PublishSubject.create();
	public PublishSubject<ApiModel<PersonHotContentEntity>>		getUserDynamicObs = PublishSubject.create();
	/**
	 * Receives parsed errors from the head, body, system, sum, hot content and user dynamic
	 * requests.
	 */
	public PublishSubject<Throwable> loadingExceptionObs = PublishSubject
			.create();
	/**
	 * Receives parsed errors only from getMsgSubList and getMessageDetailsList, so those two calls
	 * report failures apart from loading errors.
	 */
	public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

	/**
	 * 系统消息列表（无收起）
	 */
	public void getMsgSubList(String token, String q_id, String addtime, String num) {
		Observable<ApiModel<MsgNumData>> httpObs = msgDetailsListModel
				.getMsgSubList(token, q_id, addtime, num)
				.subscribeOn(Schedulers.newThread());
		// Subscribing is what starts the request. The returned Subscription is not stored, so
		// nothing in this class can cancel a request once it is running.
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getMsgSubListObs),
						e -> toastExceptionObs.onNext(Utility.parseException(e)));
	}
	/**
	 * 系统消息列表（无收起）
	 */
	public void getMessageDetailsList(String token, String start_id, String type) {
		Observable<ApiModel<MessageEntity.MessagesInfo>> httpObs = msgDetailsListModel
				.getMessageDetailsList( token,start_id,type)
				.subscribeOn(Schedulers.newThread());
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getsgDetailsListObs),
						e -> toastExceptionObs.onNext(Utility.parseException(e)));
	}
	/**
	 * 消息合并头部列表
	 */
	public void getMsgListHead(String uid) {
		Observable<ApiModel<List<MsgMergeEntity.MsgMergeInfo>>> httpObs = msgDetailsListModel
				.getMsgListHead(uid).subscribeOn(Schedulers.newThread());
		// From this method on, failures are sent to loadingExceptionObs rather than to the toast
		// subject.
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getMsgListHeadObs),
						e -> loadingExceptionObs.onNext(Utility.parseException(e)));
	}

	/**
	 * 获关注消息，点赞消息（合并列表）
	 */
	public void getMsgListBody(String uid) {
		Observable<ApiModel<FollowMessageEntity.FollowMessagesInfo>> httpObs = msgDetailsListModel
				.getMsgListBody(uid).subscribeOn(Schedulers.newThread());
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getMsgListBodyObs),
						e -> loadingExceptionObs.onNext(Utility.parseException(e)));
	}

	/**
	 * 系统消息
	 */
	public void getSystemMsg(String uid) {
		Observable<ApiModel<SystemMsgEntity>> httpObs = msgDetailsListModel
				.getSystemMsg(uid).subscribeOn(Schedulers.newThread());
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getSystemMsgObs),
						e -> loadingExceptionObs.onNext(Utility.parseException(e)));
	}
	/**
	 * 通用消息
	 *
	 */
	public void getMsgSum(String hhz_token) {
		Observable<ApiModel<SumMsgEntity>> httpObs = msgDetailsListModel
				.getMsgSum(hhz_token).subscribeOn(Schedulers.newThread());
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getMsgSumObs),
						e -> loadingExceptionObs.onNext(Utility.parseException(e)));
	}

	/**
	 * 热门消息
	 *
	 */
	public void getHotContent(String uid) {
		Observable<ApiModel<PersonHotContentEntity>> httpObs = msgDetailsListModel
				.getHotContent(uid).subscribeOn(Schedulers.newThread());
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getHotContentObs),
						e -> loadingExceptionObs.onNext(Utility.parseException(e)));
	}
	/**
	 *关注热门消息
	 *
	 */
	public void getUserDynamic(String uid, String start_id) {
		Observable<ApiModel<PersonHotContentEntity>> httpObs = msgDetailsListModel
				.getUserDynamic(uid,start_id).subscribeOn(Schedulers.newThread());
		httpObs.subscribeOn(Schedulers.newThread())
				.subscribe(data -> Utility.analysisData(data, getUserDynamicObs),
						e -> loadingExceptionObs.onNext(Utility.parseException(e)));
	}
}
