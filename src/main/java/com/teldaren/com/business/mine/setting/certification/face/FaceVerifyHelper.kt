/*
 * Holds the process-wide list of listeners that FaceVerifyActivity.postResult walks. Because it is
 * a copy-on-write list, listeners can be added or removed while a notification is running.
 */
package com.teldaren.com.business.mine.setting.certification.face

import java.util.concurrent.CopyOnWriteArrayList

object FaceVerifyHelper {
    private var listeners: CopyOnWriteArrayList<OnFaceVerifyListener> = CopyOnWriteArrayList()

    fun addOnFaceVerifyListener(listener: OnFaceVerifyListener) {
        listeners.add(listener)
    }

    fun removeOnFaceVerifyListeners(listener: OnFaceVerifyListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun getOnFaceVerifyListeners(): CopyOnWriteArrayList<OnFaceVerifyListener> {
        return listeners
    }

}
