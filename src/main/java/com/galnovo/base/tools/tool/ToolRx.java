package com.galnovo.base.tools.tool;

import androidx.fragment.app.Fragment;

import com.galnovo.base.common.ui.ActivityRx;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ToolRx {

    /**
     * Requests run on the io scheduler and answer on the main thread, and stop when the activity is
     * destroyed. A null or destroyed activity gets no lifecycle binding.
     */
    public static <T> ObservableTransformer<T, T> processDefault(ActivityRx activity) {
        return upstream -> {
            io.reactivex.Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (!ToolActivity.isActivityFinishing(activity)) {
                observable = observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            }
            return observable;
        };
    }

    /**
     * True when the fragment can no longer show anything: null, not added, detached, removing,
     * or its activity is gone.
     */
    public static boolean isFragmentDeprecated(Fragment fragment) {
        return fragment == null || !fragment.isAdded() || fragment.isDetached() || fragment.isRemoving()
                || ToolActivity.isActivityFinishing(fragment.getActivity());
    }
}
