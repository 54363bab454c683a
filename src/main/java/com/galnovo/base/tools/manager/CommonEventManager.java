/*
 * Process-wide bus for common events. getInstance returns one lazily created instance, and
 * register hands out a wrap over the CommonEvent stream. filterEventType narrows that stream to
 * chosen type codes. Publishers push events through the inherited onNext, and each subscriber of a
 * wrap sees only the events emitted after it subscribes.
 */
package com.galnovo.base.tools.manager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class CommonEventManager extends BaseEventManager<CommonEventManager.CommonEvent, CommonEventManager.ObservableWrap> {


    public static CommonEventManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public ObservableWrap register() {
        // ofType keeps only CommonEvent instances and casts the stream to the wrap's element type.
        return new ObservableWrap(mSubject.ofType(CommonEventManager.CommonEvent.class));
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, and class initialization
         * runs only once, so concurrent callers share one instance.
         */
        private static CommonEventManager instance = new CommonEventManager();
    }

    public static class ObservableWrap extends BaseObservableWrap<CommonEventManager.CommonEvent, ObservableWrap> {
        ObservableWrap(ObservableSource<CommonEventManager.CommonEvent> source) {
            super(source);
        }

        @Override
        protected ObservableWrap wrap(Observable<CommonEventManager.CommonEvent> selector) {
            return new ObservableWrap(selector);
        }

        public ObservableWrap filterEventType(@CommonConst.CommonEvent int... eventTypes) {
            // An event passes when its eventType equals any listed code. With no codes given,
            // every event is dropped.
            return wrap(filter(abstractEvent -> {
                boolean found = false;
                for (int type : eventTypes) {
                    if (abstractEvent.eventType == type) {
                        found = true;
                        break;
                    }
                }
                return found;
            }));
        }
    }

    public static class CommonEvent<E> extends BaseEvent<E> {
        int eventType;

        public CommonEvent(@CommonConst.CommonEvent int eventType, E extra) {
            super(extra);
            this.eventType = eventType;
        }

        public CommonEvent(@CommonConst.CommonEvent int eventType) {
            super(null);
            this.eventType = eventType;
        }

        /**
         * This constructor leaves eventType at 0, the same value as HOME_START_CHANGED.
         */
        public CommonEvent() {
            super(null);
        }

        public int getEventType() {
            return eventType;
        }
    }
}
