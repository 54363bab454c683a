/*
 * Lists the allowed int codes for common events as a source-retained IntDef, so lint can check
 * parameters annotated with CommonEvent.
 */
package com.galnovo.base.tools.manager;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CommonConst {

    @IntDef({CommonEvent.HOME_START_CHANGED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonEvent {
        int HOME_START_CHANGED = 0;
    }
}
