/*
 * Dialog that shows a tip text, rendered as HTML, with a close icon.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.xuyan.base.util.StringTools;

public class ShowTipsDialog extends BaseDialogOpaque {
    private TextView tv_dialog_show_tips;
    private ImageView iv_dialog_close;
    private String tips;
    private Activity parent;

    public ShowTipsDialog(Activity parent) {
        super(parent);
        this.parent = parent;
    }

    public ShowTipsDialog(Activity parent, int style) {
        super(parent, style);
        this.parent = parent;
    }

    @Override
    public void initUI() {
        tv_dialog_show_tips = findViewById(R.id.tv_dialog_show_tips);
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
    }

    @Override
    public void regUIEvent() {
        iv_dialog_close.setOnClickListener(v -> dismiss());
    }

    /**
     * Stores tips, but renders it only if initUI has already found the text view. Called earlier,
     * the text is stored and the view is not updated. Empty tips show 暂无说明 instead.
     */
    public void setTips(String tips) {
        this.tips = tips;
        if (tv_dialog_show_tips != null) {
            if (StringTools.isEmpty(tips)) {
                tv_dialog_show_tips.setText("暂无说明");
            } else {
                // Html.fromHtml parses tips as HTML, so tags are rendered, and literal < or &
                // characters must be escaped.
                tv_dialog_show_tips.setText(Html.fromHtml(tips));
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_show_rules;
    }
}
