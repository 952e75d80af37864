/*
 * Shows a consent dialog over the given activity and reports the choice through the listener. Both
 * links start PolicyActivity on top and leave the dialog open; the terms link passes type
 * "TermsOfUse" and the policy link passes no extra. Agree stores consent through PreUtil, then
 * dismisses and answers true. Disagree dismisses and answers false without writing anything.
 */
package com.lx.xiaomilib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lx.xiaomilib.R;
import com.lx.xiaomilib.activity.PolicyActivity;
import com.lx.xiaomilib.util.PreUtil;

/**
 * Privacy consent dialog: links to the terms and the policy, agree stores the consent.
 */
public class PrivateDialog {
    public interface OnResultListener {
        void onResult(boolean agreed);
    }

    public static void openPrivateDialog(final Activity activity, final OnResultListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.privacy_title);
        dialog.setContentView(R.layout.dialog_private);
        // Back presses and outside taps cannot close it, so only the two buttons end it, each with
        // a callback.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PolicyActivity.class).putExtra("type", "TermsOfUse"));
            }
        });
        dialog.findViewById(R.id.tv_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PolicyActivity.class));
            }
        });
        dialog.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the callback, so the listener and any later launch already see the
                // consent.
                PreUtil.setPrivacy(activity, true);
                dialog.dismiss();
                listener.onResult(true);
            }
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult(false);
            }
        });
        dialog.show();
    }
}
