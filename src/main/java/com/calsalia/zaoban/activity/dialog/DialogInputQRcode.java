/*
 * Two-button prompt: one button notifies the backString callback and closes, the other only
 * closes.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calsalia.zaoban.R;

public class DialogInputQRcode extends BaseDialogOpaque {

    Button login_dialog_zd;
    TextView login_dialog_tc;

    public backString backString;



    /**
     * backString is called on confirm without a null check, so it must be non-null.
     */
    public DialogInputQRcode(Activity context, backString backString) {
        super(context);
        this.backString = backString;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        login_dialog_zd = findViewById(R.id.login_dialog_zd);
        login_dialog_tc = findViewById(R.id.login_dialog_tc);
    }

    @Override
    public void regUIEvent() {
        login_dialog_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies the callback before dismissing, so the callback runs while the dialog
                // is still showing.
                backString.backResult("");
                dismiss();
            }

        });
        login_dialog_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });
    }

    @Override
    public int getContentView() {
        return R.layout.login_dialog;
    }

    public interface backString {
        void backResult(String content);
    }
}
