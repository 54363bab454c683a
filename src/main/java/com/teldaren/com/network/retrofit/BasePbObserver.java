/*
 * Turns each raw HTTP response body into a protobuf message of the class named at construction,
 * and reports every outcome through the single onResponse(isSuccess, p) callback. onNext reads the
 * bytes, calls that class's static parseFrom(byte[]) and its getBase() by reflection, and passes a
 * non-null base response to the error-code check, which throws ApiException for codes listed in
 * ApiExceptionCode. Reflection and read failures go to onError, which reports failure, handles or
 * logs the error and then disposes the subscription that onSubscribe stored; onComplete disposes
 * it as well.
 */
package com.teldaren.com.network.retrofit;

import android.util.Log;

import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.network.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import pbbase.Base;

public abstract class BasePbObserver<T, P> implements Observer<T> {

    private Disposable mDisposable;
    private String mClassName;

    /**
     * Receives success with the parsed message, success with null when no class name is set, or
     * failure with null.
     */
    protected abstract void onResponse(boolean isSuccess, P p);

    public BasePbObserver(String className) {
        mClassName = className;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(T t) {
        try {
            // With no class name there is nothing to parse into, so the body is not read and
            // success is reported with null.
            if (ToolText.isEmptyOrNull(mClassName)) {
                onResponse(true, null);
                return;
            }

            if (t instanceof ResponseBody) {
                byte[] bytes = ((ResponseBody) t).bytes();
                // An empty body cannot hold a message, so failure is reported before any
                // reflection runs.
                if (bytes.length <= 0) {
                    onResponse(false, null);
                    return;
                }

                // Parse the protobuf message reflectively and read its base response
                Class<?> classes = Class.forName(mClassName);
                Method method = classes.getMethod("parseFrom", byte[].class);
                Object object = method.invoke(null, (Object)bytes);

                // getDeclaredMethod does not search superclasses, so the message class must
                // declare getBase() itself; a return type other than OyeBaseRsp fails the cast.
                Method methodRsp = classes.getDeclaredMethod("getBase");
                Base.OyeBaseRsp pbInfo = (Base.OyeBaseRsp) methodRsp.invoke(object);

                if (pbInfo != null) {
                    doNetResponse(pbInfo, (P) object);
                } else {
                    onResponse(true, (P) object);
                }
            }
        } catch (ClassNotFoundException | IOException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        onResponse(false, null);
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            exception.apiExceptionCode(exception.getCode());
        } else {
            Log.e("BasePbObserver", "BaseObserver catch error ", e);
        }
        disposed();
    }

    public void disposed(){
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        disposed();
    }

    /**
     * A nonzero error code that is not in ApiExceptionCode still ends in onResponse(true, p); only
     * listed codes throw before the callback.
     */
    private void doNetResponse(Base.OyeBaseRsp baseRsp, P p) {
        if (!isOk(baseRsp)) {
            checkIsNeedThrowException(baseRsp);
        }

        onResponse(true, p);
    }

    private boolean isOk(Base.OyeBaseRsp baseRsp) {
        return baseRsp.getErrCode() == 0;
    }

    private void checkIsNeedThrowException(Base.OyeBaseRsp baseRsp) {
        if (isExceptionCode(baseRsp.getErrCode())) {
            throw new ApiException(baseRsp.getErrCode(), baseRsp.getErrMsg());
        }
    }


    private boolean isExceptionCode(int code) {
        ApiExceptionCode[] values = ApiExceptionCode.values();
        for (ApiExceptionCode value : values) {
            if (value.getExceptionCode() == code) {
                return true;
            }
        }
        return false;
    }
}
