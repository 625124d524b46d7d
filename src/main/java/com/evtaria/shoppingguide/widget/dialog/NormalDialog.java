/*
 * A modal dialog put together through a Builder. The Builder constructor creates the dialog and
 * inflates its layout at once. Setters only store values. create() then binds the button clicks,
 * shows the close buttons that have listeners, fills in icon, title and message, and reveals each
 * action button that has text. setupDialog finally sets the content view and the cancel rules. The
 * Builder returns the same dialog object it created.
 */
package com.evtaria.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;

public class NormalDialog extends Dialog {


    public NormalDialog(Context context) {
        super(context);
    }


    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Each Builder owns exactly one dialog. Calling create twice rebinds and returns that same
     * instance.
     */
    public static class Builder {
        private Context context;
        private NormalDialog dialog;
        private View contentView;
        private View customView = null;
        private String title;
        private SpannableString titleSpan;
        private String message;
        private SpannableString messageSpan;
        private String negativeText;
        private String positiveText;
        /**
         * Kept as an Integer so null can mean "keep the layout's icon".
         */
        private Integer iconRes;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * These default to null. A close button is made visible only when its listener is set.
         */
        private DialogInterface.OnClickListener closeTopListener = null;
        private DialogInterface.OnClickListener closeBottomListener = null;
        /**
         * Controls only whether a touch outside closes the dialog. setupDialog always lets the
         * back key cancel it.
         */
        private boolean cancelable = true;


        public Builder(Context context) {
            this.context = context;

            // The dialog and its view tree exist from this point, before any setter is called.
            dialog = new NormalDialog(context, R.style.AppUpdateInfoDialog);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm, null);

            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }


        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }


        public Builder setCloseTopListener(DialogInterface.OnClickListener closeTopListener) {
            this.closeTopListener = closeTopListener;
            return this;
        }


        public Builder setCloseBottomListener(DialogInterface.OnClickListener closeBottomListener) {
            this.closeBottomListener = closeBottomListener;
            return this;
        }


        public Builder setIcon(Integer icon) {
            this.iconRes = icon;
            return this;
        }


        /**
         * If both a String and a SpannableString title are set, create() shows the String.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setTitle(SpannableString title) {
            this.titleSpan = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        /**
         * Used only when no String message is set.
         */
        public Builder setMessage(SpannableString message) {
            this.messageSpan = message;
            return this;
        }


        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }


        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }


        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }


        public Builder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Finishes the dialog from the stored values and returns it, without showing it.
         */
        public NormalDialog create() {

            // Click handlers are always bound, but each button shows only when its text is non
            // empty; a shown button with no listener closes the dialog.
            contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (positiveListener != null) {
                        // Every button reports BUTTON_NEUTRAL, so one listener shared by several
                        // buttons cannot tell them apart by 'which'. A listener that is set must
                        // dismiss the dialog itself.
                        positiveListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            if (closeTopListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Close buttons have no fallback; only the listener decides whether the
                        // dialog closes.
                        closeTopListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
                    }
                });
            }

            if (closeBottomListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeBottomListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
                    }
                });
            }

            if (customView != null) {

            }

            if (iconRes != null) {
                ((ImageView) contentView.findViewById(R.id.img_dialog_norm_remind)).setBackgroundResource(iconRes);
            }

            // Title text is applied only when set. Otherwise the layout's own text stays.
            if (title != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(title);
            } else if (titleSpan != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(titleSpan);
            }

            if (message != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(message);
            } else if (messageSpan != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(messageSpan);
            }

            // TextUtils.isEmpty treats null and "" alike. Either way the button keeps the layout's
            // default visibility.
            if (!TextUtils.isEmpty(negativeText)) {
                contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_neg_btn)).setText(negativeText);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_pos_btn)).setText(positiveText);
            }

            setupDialog();

            return dialog;
        }


        private void setupDialog() {
            // Sets the same content view added in the Builder constructor as the dialog's content.
            dialog.setContentView(contentView);

            // Always true, so the back key cancels no matter what setCancelable was given.
            dialog.setCancelable(true);

            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

}
