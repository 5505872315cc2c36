/*
 * Read-only dialog that shows gameName as its title and lists price explanation rows for a skill
 * value. The rows come from PriceExplainTools.getPrice and are shown in a vertical list. The only
 * action is the close button. The two constructors differ only in passing a style to the base
 * dialog.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.PriceExplainAdapter;
import com.calsalia.zaoban.bean.PriceExplain;
import com.calsalia.zaoban.tools.PriceExplainTools;

import java.util.List;

public class DialogSkillExplain extends BaseDialogOpaque {
    private Activity parent;
    private List<PriceExplain> data;
    private RecyclerView rlv_show_price;
    private PriceExplainAdapter adapter;
    private TextView tv_dialog_title;
    private ImageView iv_dialog_close;

    private int skill ;
    private String gameName ;

    public DialogSkillExplain(Activity parent,int skill,String gameName) {
        super(parent);
        this.parent = parent;
        this.skill = skill;
        this.gameName = gameName;
    }

    /**
     * Same as the other constructor, plus a theme style forwarded to the base dialog.
     */
    public DialogSkillExplain(Activity parent,int style,int skill,String gameName) {
        super(parent, style);
        this.parent = parent;
        this.skill = skill;
        this.gameName = gameName;
    }

    @Override
    public void initUI() {
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        rlv_show_price = findViewById(R.id.rlv_show_price);
        rlv_show_price.setLayoutManager(new LinearLayoutManager(parent));
        // The rows are fetched once here for the skill fixed at construction, so changing it later
        // needs a new dialog.
        adapter = new PriceExplainAdapter(parent, PriceExplainTools.getPrice(skill));
        rlv_show_price.setAdapter(adapter);
        tv_dialog_title.setText(gameName);
    }

    @Override
    public void regUIEvent() {
        iv_dialog_close.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_skill_price_explain;
    }
}
