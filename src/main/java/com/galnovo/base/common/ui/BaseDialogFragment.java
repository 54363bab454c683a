/*
 * Builds the app's dialogs in three lifecycle steps. onCreate applies the subclass's style.
 * onCreateView sets the dialog's title and outside-touch behaviour, inflates the layout and passes
 * it to bindView. onStart then applies gravity, size and dim to the window of the dialog being
 * shown.
 */
package com.galnovo.base.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: the subclass names its layout, style and window geometry, and binds
 * its views in bindView. The window gets gravity, width, height and dim amount when it starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Applied only in onStart, so setDimAmount on a dialog already showing takes effect at its
     * next start; 0 means no dimming and 1 means fully dark.
     */
    private float mDimAmount = 0.5f;

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    /**
     * 0 keeps the platform dialog theme.
     */
    protected int getStyle() {
        return 0;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    public int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public float getDimAmount() {
        return mDimAmount;
    }

    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A nonzero style is always paired with STYLE_NO_TITLE; with 0, setStyle is never called
        // and the fragment keeps its default style.
        if (getStyle() != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, getStyle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as a plain view rather than as a dialog, so
        // only the layout is inflated then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(getCancelOutside());
        }
        // The view is not attached here; the fragment adds the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the geometry is set on the window
        // that is actually on screen; with no dialog or window it does nothing.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.width = getWidth();
        params.height = getHeight();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }
}
