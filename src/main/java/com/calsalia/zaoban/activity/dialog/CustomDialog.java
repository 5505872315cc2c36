/*
 * A full-screen dialog with a title, an HTML-formatted message and two buttons, which reports taps
 * to an OnBtnClickLister. The views are looked up only in onCreate, so the text setters change
 * nothing if they are called before the dialog is first shown. Each button calls the listener and
 * then dismisses the dialog, but only when a listener has been set. Touching outside the content
 * cancels the dialog.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalia.zaoban.R;

/**
 *公共Dialog
 */

public class CustomDialog extends Dialog{
    /**
     * These stay null until onCreate runs initViews; each setter checks for null for that reason.
     */
    private TextView tv_dialog_title,tv_dialog_context,btn_dialog_cancel,btn_dialog_sure;
    private OnBtnClickLister clickLister;
    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉title,否则设置的Layout无效
        requestWindowFeature(1);
        setContentView(R.layout.view_custom_dialog);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        //取消dialog自带颜色
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
       //设置窗口大小
         getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
         initViews();
		}
    //初始化View
    private void initViews(){
    tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
    tv_dialog_context = (TextView) findViewById(R.id.tv_dialog_context);
	btn_dialog_cancel = (TextView) findViewById(R.id.btn_dialog_cancel);
	btn_dialog_sure = (TextView) findViewById(R.id.btn_dialog_sure);

	btn_dialog_cancel.setOnClickListener(v -> {
			// With no listener set, a tap neither calls back nor dismisses, and the dialog stays
			// open.
			if (clickLister!=null){
				clickLister.cancle();
				dismiss();
			}
		});

	btn_dialog_sure.setOnClickListener(v -> {
			if (clickLister!=null){
				clickLister.sure();
				dismiss();
			}
		});
    }

	/**设置标题*/
	public void setTilte(String title) {
		if (tv_dialog_title!=null){
			tv_dialog_title.setText(title);
		}
	}
	/**设置内容*/
	public void setContext(String context) {
		if (tv_dialog_context!=null){
			// The text is parsed as HTML, so markup in the string is rendered and not shown as
			// plain characters.
			tv_dialog_context.setText(Html.fromHtml(context));
		}
	}
	/**设置左Text*/
	public void setLeftText(String text) {
		if (btn_dialog_cancel!=null){
			btn_dialog_cancel.setText(text);
		}
	}
	/**设置右Text*/
	public void setRightText(String text) {
		if (btn_dialog_sure!=null){
			btn_dialog_sure.setText(text);
		}
	}

	/**
	 * Can be set before or after show(); the button handlers read the field on each tap.
	 */
	public void setOnBtnClickLister(OnBtnClickLister clickLister){
		this.clickLister=clickLister;
	}

	/**
	 * 按钮点击
	 */
	public interface OnBtnClickLister{
		/**
		 * Called by the left button and sure by the right button, each just before the dialog is
		 * dismissed.
		 */
		void cancle();
		void sure();
	}

}
