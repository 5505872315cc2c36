/*
 * Full-width popup listing three fixed sort options in a RecyclerView. Tapping one reports its
 * text and index to the SkillInterface and highlights it. The popup closes on an outside touch but
 * does not close itself after a choice, so the caller decides when to dismiss.
 */
package com.calsalia.zaoban.activity.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.PopGodFilterAdapter;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;

import java.util.ArrayList;
import java.util.List;

public class PopMasterFilter extends PopupWindow {

    private SkillInterface skillInterface;
    private Context context;
    private RecyclerView rv_pop_filter;

    public PopMasterFilter(Context context, SkillInterface skillInterface) {
        this.context = context;
        this.skillInterface = skillInterface;
        initView();
    }

    private void initView() {
        setOutsideTouchable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_god_filter, null);
        rv_pop_filter = (RecyclerView) view.findViewById(R.id.rv_pop_filter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The option order fixes the reported index: 0 is 智能排序, 1 is 人气优先, 2 is 好评优先.
        List<String> stringList = new ArrayList<>();
        stringList.add("智能排序");
        stringList.add("人气优先");
        stringList.add("好评优先");
        initData(stringList);
    }

    private void initData(final List<String> strings) {
        rv_pop_filter.setLayoutManager(new LinearLayoutManager(context));
        // The binder casts each item to String and writes it to the row's TextView.
        PopGodFilterAdapter tagAdapter = new PopGodFilterAdapter(context, strings, (o, view, i) -> view.setText((String) o));
        tagAdapter.setItemClickListener((holder, position) -> {
            if (skillInterface != null) {
                skillInterface.parameter(strings.get(position), position);
            }
            // Selection is updated after the callback, and the whole list is redrawn so the
            // highlight moves to the tapped row. skillInterface may be null.
            tagAdapter.setSelPosition(position);
            tagAdapter.notifyDataSetChanged();
        });
        rv_pop_filter.setAdapter(tagAdapter);
    }
}
