/*
 * Builds the app's dialogs from static helpers. Factory methods return a styled dialog with its
 * layout set but not shown, leaving the caller to show it and wire its views. The full-screen
 * loader, the progress dialog and the Bluetooth prompt are held in static fields so later calls
 * can close them. showDialog(Context) pairs with dismiss, showDialog(Context, String) with
 * dismissDialog, and showBluetoothDialog with dismissBluetoothDialog. showInfo shows a one-off
 * message box that only its OK button closes.
 */
package com.zenlabex.luminous.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mitalio.platform.utils.BluetoothUtil;
import com.zenlabex.luminous.R;

import java.util.Objects;

public class DialogUtils {

    private static String TAG = DialogUtils.class.getSimpleName();
    /**
     * Full-screen loader from showDialog(Context); dismiss sets it back to null once it is closed.
     */
    private static Dialog dialog;
    /**
     * Progress dialog from showDialog(Context, String), reused while it is still showing.
     */
    private static ProgressDialog progressDialog;
    /**
     * Bluetooth prompt; while one is showing, showBluetoothDialog will not open a second.
     */
    private static AlertDialog alertDialog;

    /**
     * The caller owns the returned dialog and must show it and bind listeners to its layout's
     * views. Back can close it because it is cancelable.
     */
    public static Dialog diAssociateDeviceDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogUpAnim);
        // requireNonNull fails fast with NullPointerException if the dialog has no window, before
        // the size and transparent background are applied.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_de_associate_device);
        dialog.setCancelable(true);
        return dialog;
    }

    public static Dialog verifySiProductOtpDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogUpAnim);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_verify_si_otp);
        dialog.setCancelable(true);
        return dialog;
    }

    public static Dialog invalidInstallerIdDialog(Context context, String spaceName, String sysIntName) {
        Dialog dialog = new Dialog(context, R.style.DialogUpAnim);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_invalid_installer_id);
        dialog.setCancelable(true);
        TextView textView = dialog.findViewById(R.id.txtMessage);
        // Joins four parts with single spaces, e.g. space "Hall" and integrator "X" give "Hall
        // <not-associated text> X <check-installer-id text>".
        textView.setText(String.format("%s %s %s %s", spaceName, context.getString(R.string.installer_id_not_associaterd), sysIntName, context.getString(R.string.please_check_installer_id)));
        return dialog;
    }

    public static void showDialog(final Context mContext) {
        // Any loader still showing is closed before the tracked one is replaced, so only one is
        // ever open.
        DialogUtils.dismiss();
        dialog = new Dialog(mContext, R.style.DialogProgress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = dialog.getWindow();
        // Zero dim leaves the screen behind the full-size transparent window undimmed.
        dialog.getWindow().setDimAmount(0f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Not cancelable, so the key listener below is the only way keys can close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress_bar);
        // Back dismisses the loader and finishes mContext, so mContext must be an Activity or the
        // cast throws ClassCastException; Home only dismisses.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DialogUtils.dismiss();
                    ((Activity)mContext).finish();
                } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                    DialogUtils.dismiss();
                }
                // Returning true consumes every key, including those with no branch here.
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static Dialog productNotAssociatedDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.notification_empty_product_dialog);
        dialog.setCancelable(true);
        // The txtDissmiss view closes it, and Back also can because it is cancelable.
        dialog.findViewById(R.id.txtDissmiss).setOnClickListener(v -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * At most one prompt is on screen: if the tracked one is still showing, the call returns
     * before building another.
     */
    public static void showBluetoothDialog(Context context, View.OnClickListener listener, String TAG) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.enable_bluetooth_location);
        // Add the buttons
        builder.setPositiveButton(context.getString(R.string.str_ok), null);
        builder.setNegativeButton(context.getString(R.string.cancel), null);
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = builder.create();
        // Button listeners are replaced once the dialog is shown, which overrides AlertDialog's
        // dismiss-on-click. This lets OK keep the prompt open until location is on.
        alertDialog.setOnShowListener(dialogInterface -> {
            // You need to find buttons from the dialog that you have just created
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                //if bluetooth and location are disabled
                BluetoothAdapter.getDefaultAdapter().enable();
                // OK turns the adapter on and closes only if location is already on. Otherwise it
                // opens location settings and the prompt stays up for another tap.
                if (BluetoothUtil.isLocationEnabled(context)) {
                    alertDialog.cancel();
                } else {
                    // location is still off, open its settings
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }

            });

            // Cancel closes the prompt and passes the click on to the caller's listener.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                alertDialog.dismiss();
                listener.onClick(view);
            });
        });
        alertDialog.show();
        // Neither Back nor an outside tap closes it; only the two buttons do.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public static void dismissBluetoothDialog() {
        // The field is not cleared, so the closed prompt stays referenced until the next
        // showBluetoothDialog replaces it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public static Dialog showMaxNumberGuestUserDialog(Context context, String spatialId) {
        Dialog dialog = new Dialog(context);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.invitation_alert_view);
        TextView textView = dialog.findViewById(R.id.txtMessage);
        // E.g. spatialId "S1" yields "<max-guest text> S1 <try-again text>".
        textView.setText(String.format("%s %s %s", context.getString(R.string.max_number_guest_user), spatialId, context.getString(R.string.and_try_again)));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }

    public static Dialog deAssociateUserDialog(Context context) {
        Dialog dialog = new Dialog(context);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_de_associate_user);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Closes and forgets the loader; a loader that is not showing stays in the field untouched.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    public static void showDialog(Context context, String message) {
        try {
            // A progress dialog already on screen is reused and keeps its old message; otherwise a
            // new one is shown with an empty title.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(context, "", message);
            }
            // Cancelable, so Back can close it; the field then holds a closed dialog, which the
            // next call replaces.
            progressDialog.setCancelable(true);

        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void showInfo(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.str_ok), null);
        AlertDialog dialog = builder.create();
        // OK's handler is set once the dialog is shown and calls cancel. With cancelable set to
        // false, that button is the only way to close it.
        dialog.setOnShowListener(dialogInterface -> {
            // You need to find buttons from the dialog that you have just created
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                dialog.cancel();
            });
        });
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
