/*
 * Process-wide bus for phone and app-state events such as network changes and foreground or
 * background switches. getInstance returns one lazily created instance, and register wraps the
 * PhoneEvent stream of the inherited subject. filterEventType then keeps only the chosen codes.
 * Events published through onNext reach only the wraps already subscribed, and lifecycle operators
 * from the base wrap can end those subscriptions automatically.
 */
package com.galnovo.base.tools.manager;

import androidx.annotation.IntDef;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhoneEventManager extends BaseEventManager<PhoneEventManager.PhoneEvent, PhoneEventManager.ObservableWrap> {


    public static PhoneEventManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public ObservableWrap register() {
        // ofType keeps only PhoneEvent instances and casts them to the wrap's element type.
        return new ObservableWrap(mSubject.ofType(PhoneEvent.class));
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call. Class initialization runs once, so every caller
         * gets this same instance.
         */
        private static PhoneEventManager instance = new PhoneEventManager();
    }

    public static class ObservableWrap extends BaseObservableWrap<PhoneEvent, ObservableWrap> {
        ObservableWrap(ObservableSource<PhoneEvent> source) {
            super(source);
        }

        @Override
        protected ObservableWrap wrap(Observable<PhoneEvent> selector) {
            return new ObservableWrap(selector);
        }

        public ObservableWrap filterEventType(@PhoneEvent.EventType int... eventTypes) {
            // The loop stops at the first match. For example, filterEventType(NETWORK_AVAILABLE,
            // NETWORK_LOST) passes codes 1 and 2 and drops APP_BACKGROUND (3). An empty code list
            // drops every event.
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

    public static class PhoneEvent<E> extends BaseEvent<E> {
        /**
         * Both constructors set this field, so a PhoneEvent always carries the code it was built
         * with.
         */
        int eventType;

        public PhoneEvent(@EventType int eventType, E extra) {
            super(extra);
            this.eventType = eventType;
        }

        public PhoneEvent(@EventType int eventType) {
            super(null);
            this.eventType = eventType;
        }

        public int getEventType() {
            return eventType;
        }

        /**
         * Codes run from 1 to 4 and none is 0, so filters never match an unset int field by
         * chance.
         */
        @IntDef({EventType.NETWORK_AVAILABLE, EventType.NETWORK_LOST, EventType.APP_BACKGROUND, EventType.APP_FOREGROUND})
        @Retention(RetentionPolicy.SOURCE)
        public @interface EventType {
            int NETWORK_AVAILABLE = 0x1;
            int NETWORK_LOST = 0x2;
            int APP_BACKGROUND = 0x3;
            int APP_FOREGROUND = 0x4;
        }
    }
}
