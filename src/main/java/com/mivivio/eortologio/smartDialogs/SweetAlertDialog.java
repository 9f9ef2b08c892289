/*
 * Creates the image, texts and buttons in the constructor, so the chained setters work before the
 * dialog is shown. onCreate only lays them out in a vertical column. changeAlertType redraws the
 * image from the type and any custom image, so setCustomImage and the type may be set in either
 * order. A button tap calls the listener set for that button, or dismisses the dialog when none is
 * set. A listener that wants the dialog closed must dismiss it itself.
 */
package com.mivivio.eortologio.smartDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with an image that tells its kind, a title, a text and one or two buttons.
 * Types: 2 success, 3 warning, 4 custom image. A text size of 0 keeps the default size.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so setCustomImage can redraw with the current type.
     */
    private int alertType;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    /**
     * 0 means no custom image. With type 4 and 0, the default coloured mark is drawn instead.
     */
    private int customImage;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        Context c = getContext();
        imageView = new ImageView(c);
        titleView = new TextView(c);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(c);
        contentView.setGravity(Gravity.CENTER);
        confirmButton = new Button(c);
        confirmButton.setText("OK");
        confirmButton.setOnClickListener(this);
        cancelButton = new Button(c);
        cancelButton.setOnClickListener(this);
        // Hidden until setCancelText or showCancelButton(true) is called.
        cancelButton.setVisibility(View.GONE);
        changeAlertType(alertType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView below, as a window feature must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        // The image is 64 dp square: padding is 16 dp, times four.
        root.addView(imageView, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public SweetAlertDialog changeAlertType(int alertType) {
        this.alertType = alertType;
        // Type 4 shows the custom image only once one has been set. Every other case draws an
        // oval: green for 2, orange for 3, and blue for any other type, including 4 without an
        // image.
        if (alertType == 4 && customImage != 0) {
            imageView.setImageResource(customImage);
        } else {
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(alertType == 2 ? Color.parseColor("#669900") : alertType == 3 ? Color.parseColor("#FF8800") : Color.parseColor("#1565C0"));
            imageView.setImageDrawable(mark);
        }
        return this;
    }

    public SweetAlertDialog setTitleText(String text, int size) {
        setText(titleView, text, size);
        return this;
    }

    public SweetAlertDialog setContentText(String text, int size) {
        setText(contentView, text, size);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text, int size) {
        setText(confirmButton, text, size);
        return this;
    }

    public SweetAlertDialog setCancelText(String text, int size) {
        setText(cancelButton, text, size);
        // Giving cancel text also shows the cancel button.
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    private static void setText(TextView view, String text, int size) {
        view.setText(text);
        // Size is in sp. A value of 0 or less keeps the current size; setTitleText(t, 0), for
        // example, stays at 20 sp.
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        customImage = resourceId;
        changeAlertType(alertType);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than confirmButton counts as the cancel button.
        OnSweetClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
