/*
 * Shows a titled prompt with a text field and, on confirm, hands the trimmed input to an optional
 * listener. Title and body passed to the constructor are applied in initUI. setTitle and
 * setContext change the text later, but only once the views exist, and both ignore empty strings.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.xuyan.lib_net.tools.StringTools;
import com.calsalia.zaoban.R;

public class DialogInput extends BaseDialogOpaque {

    private TextView tv_dialog_title;
    private ImageView iv_dilog_close;
    private TextView tv_dialog_context;
    private EditText et_dialog_input;
    private String title;
    private OnClickLister lister;
    private Button btn_know;
    private String context;


    public DialogInput(Activity parent) {
        super(parent);
    }

    public DialogInput(Activity parent, String title, String context) {
        super(parent);
        this.title = title;
        this.context = context;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        iv_dilog_close = findViewById(R.id.iv_dilog_close);
        tv_dialog_context = findViewById(R.id.tv_dialog_context);
        et_dialog_input = findViewById(R.id.et_dialog_input);
        btn_know = findViewById(R.id.btn_know);


        // Empty values leave the text the layout already shows.
        if (StringTools.isNotEmpty(title)) {
            tv_dialog_title.setText(title);
        }
        if (StringTools.isNotEmpty(context)) {
            tv_dialog_context.setText(context);
        }
    }

    /**
     * Before initUI the view is null and the call does nothing; the constructor arguments are the
     * way to set text before showing.
     */
    public void setTitle(String title) {
        if (tv_dialog_title != null)
            if (StringTools.isNotEmpty(title)) {
                tv_dialog_title.setText(title);
            }
    }

    public void setContext(String context) {
        if (tv_dialog_context != null)
            if (StringTools.isNotEmpty(context)) {
                tv_dialog_context.setText(context);
            }
    }

    /**
     * Uses et_dialog_input without a null check, so it must run after initUI; empty text leaves
     * the field unchanged.
     */
    public void setInputText(String text) {
        if (StringTools.isNotEmpty(text)) {
            et_dialog_input.setText(text);
        }
    }

    @Override
    public void regUIEvent() {
        // Dismisses first, then passes the trimmed text, so leading and trailing spaces never
        // reach the listener.
        btn_know.setOnClickListener((view -> {
            dismiss();
            if (lister != null)
                lister.click(et_dialog_input.getText().toString().trim());
        }));
        //关闭
        iv_dilog_close.setOnClickListener(v -> dismiss());
    }

    public void setOnClickLister(OnClickLister lister) {
        this.lister = lister;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_input;
    }

    public interface OnClickLister {
        void click(String content);
    }
}
