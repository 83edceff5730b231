package com.lorroro.zxbb.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus on an RxJava PublishSubject: events reach only those subscribed when they
 * are sent.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getRxBus() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    /** The events of one type. */
    public <T> Observable<T> eventWith(Class<T> type) {
        return bus.ofType(type);
    }
}
