/*
 * Plain message dialog with a title, a body text and one button that closes the dialog and then
 * forwards the click to an optional listener. Text passed to the constructor is applied in initUI.
 * The setters change it later, once the views exist.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ai.xuyan.lib_net.tools.StringTools;
import com.calsalia.zaoban.R;

public class DialogShowContext extends BaseDialogOpaque {

    TextView tv_dialog_title;
    TextView tv_dialog_context;
    Button btn_know;

    private String title;
    /**
     * Body text for the dialog, not an Android Context.
     */
    private String context;
    private View.OnClickListener lister;

    public DialogShowContext(Activity parent) {
        super(parent);
    }

    public DialogShowContext(Activity parent, String title, String context) {
        super(parent);
        this.title = title;
        this.context = context;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_context = (TextView) findViewById(R.id.tv_dialog_context);
        btn_know = (Button) findViewById(R.id.btn_know);

        // A null or empty value leaves the layout's default text in place.
        if (StringTools.isNotEmpty(title)) {
            tv_dialog_title.setText(title);
        }
        if (StringTools.isNotEmpty(context)) {
            tv_dialog_context.setText(context);
        }
    }

    /**
     * Has no effect before initUI has found the views, and the value is not stored, so a title set
     * that early is lost.
     */
    public void setTitle(String title) {
        if (tv_dialog_title != null && StringTools.isNotEmpty(title)) {
            tv_dialog_title.setText(title);
        }
    }
    public void setContext(String context) {
        if (tv_dialog_context!= null && StringTools.isNotEmpty(context)) {
            tv_dialog_context.setText(context);
        }
    }

    @Override
    public void regUIEvent() {
        btn_know.setOnClickListener(view -> {
            // The dialog is dismissed before the listener runs, and the listener gets the button
            // view.
            dismiss();
            if (lister != null) {
                lister.onClick(view);
            }
        });
    }

    public void setOnClickLister(View.OnClickListener lister) {
        this.lister = lister;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_show_context;
    }
}
