/*
 * Base for event buses: it receives events as an RxJava Observer and re-emits each one through a
 * serialized PublishSubject, which subclasses expose through register(). Publishers call onNext,
 * possibly from several threads, and subscribers get only the events emitted after they subscribe,
 * because a PublishSubject replays nothing.
 */
package com.galnovo.base.tools.manager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseEventManager<T extends BaseEvent, M extends BaseObservableWrap> implements Observer<T> {

    public final Subject<T> mSubject;

    public BaseEventManager() {
        // toSerialized lets onNext, onError and onComplete be called concurrently without breaking
        // the subject's ordering rules.
        mSubject = PublishSubject.<T>create().toSerialized();
    }

    public abstract M register();

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        try {
            mSubject.onNext(t);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            mSubject.onError(e);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    @Override
    public void onComplete() {
        // Once completed, the subject ends for every current and future subscriber, and later
        // onNext calls are ignored.
        mSubject.onComplete();
    }
}
