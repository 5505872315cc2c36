/*
 * Shows an action sheet with delete, report and cancel rows; the delete row appears only when
 * isShowDel is true. Each row dismisses the dialog first and then, if a BtnClickLister is set,
 * calls its matching method. setInvenText changes the heading text once initUI has bound it.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.xuyan.base.util.StringTools;

public class DialogInvent extends BaseDialogOpaque {
    private Activity parent;
    private TextView tvDialogInven;
    private TextView tvDialogDelete;
    private TextView tvDialogReport;
    private TextView tvDialogCancel;
    private boolean isShowDel;


    public DialogInvent(Activity context, boolean isShowDel) {
        super(context);
        this.parent = context;
        this.isShowDel = isShowDel;
    }

    public DialogInvent(Activity context, int themeResId, boolean isShowDel) {
        super(context, themeResId);
        this.parent = context;
        this.isShowDel = isShowDel;
    }


    @Override
    public void initUI() {
        tvDialogInven = findViewById(R.id.tv_dialog_inven);
        tvDialogDelete = findViewById(R.id.tv_dialog_delete);
        tvDialogReport = findViewById(R.id.tv_dialog_report);
        tvDialogCancel = findViewById(R.id.tv_dialog_cancel);

        // GONE instead of INVISIBLE, so the hidden row takes no space.
        if (isShowDel) {
            tvDialogDelete.setVisibility(View.VISIBLE);
        } else {
            tvDialogDelete.setVisibility(View.GONE);
        }


    }

    @Override
    public void regUIEvent() {
        //删除
        tvDialogDelete.setOnClickListener((v -> {
            dismiss();
            if (lister != null) {
                lister.del();
            }
        }));
        //投诉
        tvDialogReport.setOnClickListener((v -> {
            dismiss();

            if (lister != null) {
                lister.report();
            }
        }));
        //取消
        tvDialogCancel.setOnClickListener((v -> {
            dismiss();

            if (lister != null) {
                lister.cancle();
            }
        }));
    }

    /**
     * Does nothing before initUI or for empty text.
     */
    public void setInvenText(String text) {
        if (tvDialogInven != null && StringTools.isNotEmpty(text)) {
            tvDialogInven.setText(text);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_invent;
    }

    private BtnClickLister lister;

    public void setBtnClickLister(BtnClickLister lister) {
        this.lister = lister;
    }

    public interface BtnClickLister {
        void del();

        void report();

        void cancle();
    }
}
