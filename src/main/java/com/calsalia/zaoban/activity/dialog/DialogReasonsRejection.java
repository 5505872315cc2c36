/*
 * Loads a list of rejection reason strings from the server and shows them as a vertical list. The
 * request sends the stored token and type 1. Tapping a row marks it selected and stores its text.
 * The iv_dialog_dis button passes that text to skillInterface and closes the dialog, and
 * iv_dialog_cancel only closes it. Rows appear only after a successful reply; on failure the list
 * stays empty.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.ReasonsAdapter;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogReasonsRejection extends BaseDialogOpaque {
    private TextView iv_dialog_cancel;
    private TextView iv_dialog_dis;
    private TextView tv_dialog_name;
    private Context context;
    RecyclerView rvArea;

    /**
     * Appended to on each successful load, never cleared.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    private ReasonsAdapter adapter;
    /**
     * Text of the tapped reason; null until a row is tapped, so confirming early sends null.
     */
    private String title;

    public SkillInterface skillInterface;

    public DialogReasonsRejection(Activity parent, SkillInterface skillInterface) {
        super(parent);
        this.skillInterface = skillInterface;
        context = parent;
    }

    @Override
    public void initUI() {
        rvArea = findViewById(R.id.rv_area);
        iv_dialog_cancel = findViewById(R.id.iv_dialog_cancel);
        iv_dialog_dis = findViewById(R.id.iv_dialog_dis);
        tv_dialog_name = findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("拒绝原因");
        getWords();
    }

    @Override
    public void regUIEvent() {
        iv_dialog_dis.setOnClickListener(v -> {
            // The second argument is always 0, because this dialog only picks a text reason.
            skillInterface.parameter(title,0);
            dismiss();
        });
        iv_dialog_cancel.setOnClickListener(v -> dismiss());
    }

    private void getWords() {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(AppBaseUrl.getWords()).newBuilder();
        // Adds the saved login token and type=1 to the request as query parameters.
        urlBuilder.addQueryParameter("token", PreferenceUtil.getStringValue(CatLitterTrayApp.context, "token"));
        urlBuilder.addQueryParameter("type", "1");
        AppBaseUrl.OKHttpGetCan(AppBaseUrl.getWords(), urlBuilder, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray jsonArray = response.optJSONArray("data");
                // Each array element becomes one row map under the key "title"; for example, a
                // two-string array gives two rows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", jsonArray.optString(i));
                    data.add(map);
                }
                Log.e("数据------>", "" + data);
                // The adapter is created only on success; onFailure does nothing, so the dialog
                // stays open with no rows.
                adapter = new ReasonsAdapter(context, data, new PlayInterface() {
                    @Override
                    public void callback(int position) {
                        // Records the text, marks the position selected and redraws the whole list
                        // so the previous mark clears.
                        title = data.get(position).get("title");
                        adapter.setSelPosition(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                rvArea.setLayoutManager(new LinearLayoutManager(context));
                rvArea.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.reasons_dialog;
    }

}
