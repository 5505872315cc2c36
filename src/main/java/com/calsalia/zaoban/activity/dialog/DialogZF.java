/*
 * Confirmation dialog that shows a price and hands the caller a code for the button pressed: "1"
 * from bt_dia_zf, "2" from bt_dia_qx. Either button calls backResult before dismissing, so the
 * callback runs while the dialog is still showing.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calsalia.zaoban.R;

public class DialogZF extends BaseDialogOpaque {
    Button bt_dia_qx;
    Button bt_dia_zf;
    public backString backString;
    TextView login_dialog_tc;
    TextView tv_dia_pic;
    /**
     * The price text is used as given and shown after a "¥" sign, so "30" displays as "¥30".
     */
    String pric;

    public interface backString {
        void backResult(String string);
    }

    public DialogZF(Activity parent, String pric, backString backString) {
        super(parent);
        this.backString = backString;
        this.pric = pric;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        bt_dia_qx = (Button) findViewById(R.id.bt_dia_qx);
        bt_dia_zf = (Button) findViewById(R.id.bt_dia_zf);
        login_dialog_tc = (TextView) findViewById(R.id.login_dialog_tc);
        tv_dia_pic = (TextView) findViewById(R.id.tv_dia_pic);
        tv_dia_pic.setText("¥" + pric);
    }

    @Override
    public void regUIEvent() {
        // backString must be non-null here, because both handlers call it without a check.
        bt_dia_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backString.backResult("1");
                dismiss();
            }
        });
        bt_dia_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backString.backResult("2");
                dismiss();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.zf_dialog;
    }
}
