/*
 * Full-screen dialog listing newcomers in a SwipeRecyclerView, with a link to the full newcomers
 * list and a close icon. Data can arrive before or after onCreate. setData stores the list and,
 * once the adapter exists, pushes it straight in, while onCreate applies any list stored earlier.
 * The optional OnBtnClickLister is told when the view-all link is used.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.HomeNewComersAdapter;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

import java.util.List;

public class HomeNewComersDialog extends Dialog {

    private OnBtnClickLister clickLister;
    private ImageView iv_cancle;
    private TextView tv_home_view;
    private SwipeRecyclerView rv_home_newcomers;
    private HomeNewComersAdapter adapter;
    private Context context;
    private List<NewcomersResponse> data;

    public HomeNewComersDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewComersDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HomeNewComersDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_newcomers);
        setCanceledOnTouchOutside(true);
        // A transparent background plus a MATCH_PARENT window lets the layout draw the whole
        // screen, and FLAG_FULLSCREEN hides the status bar.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        rv_home_newcomers = findViewById(R.id.rv_home_newcomers);
        iv_cancle = findViewById(R.id.iv_cancle);
        tv_home_view = findViewById(R.id.tv_home_view);

        // Opens the full list, dismisses, then notifies the listener if one is set. The listener
        // is optional.
        tv_home_view.setOnClickListener(v -> {
            StartActivityTools.toComersListActivity();
            dismiss();
            if (clickLister != null) {
                clickLister.view();
            }
        });
        iv_cancle.setOnClickListener(v -> dismiss());

        // Created with no data and a no-op item click, so tapping a row does nothing. The list is
        // filled below or by setData.
        adapter = new HomeNewComersAdapter(context, null, item -> {
        });
        rv_home_newcomers.setLayoutManager(new LinearLayoutManager(context));
        rv_home_newcomers.setAdapter(adapter);
        // Covers setData calls made before onCreate, when adapter was still null.
        if (data != null) {
            adapter.setData(data);
        }
    }

    public void setData(List<NewcomersResponse> data) {
        this.data = data;
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    public void setOnBtnClickLister(OnBtnClickLister clickLister) {
        this.clickLister = clickLister;
    }

    public interface OnBtnClickLister {
        void view();
    }
}
