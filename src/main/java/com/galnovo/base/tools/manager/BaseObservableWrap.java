/*
 * Observable decorator that forwards each subscription to a wrapped source and offers chainable
 * operators that return the subclass type W through wrap. This lets calls such as
 * lifecycle(...).filterExtraType(...) still reach the subclass's own filters. Lifecycle binding
 * ends the subscription at the DESTROY event of an activity or fragment.
 */
package com.galnovo.base.tools.manager;

import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.common.ui.FragmentRx;
import com.galnovo.base.tools.tool.ToolActivity;
import com.galnovo.base.tools.tool.ToolRx;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public abstract class BaseObservableWrap<T extends BaseEvent, W extends BaseObservableWrap> extends Observable<T> {
    protected final ObservableSource<T> source;

    public BaseObservableWrap(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    protected abstract W wrap(Observable<T> selector);

    public W lifecycle(ActivityRx activity) {
        // compose runs this check when lifecycle() is called. A null or already destroyed activity
        // gets no binding, so the stream then lasts until it is disposed elsewhere.
        return wrap(compose((observable) -> {
            if (!ToolActivity.isActivityFinishing(activity)) {
                return observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            }
            return observable;
        }));
    }

    public W lifecycle(FragmentRx fragment) {
        return wrap(compose((observable) -> {
            // When isFragmentDeprecated reports true, the stream passes through without any
            // DESTROY binding.
            if (!ToolRx.isFragmentDeprecated(fragment)) {
                return observable.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY));
            }
            return observable;
        }));
    }

    public W filterExtraType(Class<?> clazz) {
        // Events with a null extra are dropped. Otherwise the extra must be an instance of clazz
        // or a subclass of it, so an Integer extra passes filterExtraType(Number.class).
        return wrap(filter(abstractEvent ->
                abstractEvent.getExtra() != null && clazz.isInstance(abstractEvent.getExtra())
        ));
    }
}
