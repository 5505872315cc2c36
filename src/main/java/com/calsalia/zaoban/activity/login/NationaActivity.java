/*
 * Lets the user pick a country or area code from a list loaded through NationPresenter, and
 * reports the choice back as a SelectAreaEvent. The grouped response is flattened into one list in
 * which every item carries its group letter, and only the first item of each group keeps the
 * header. The RecyclerView and the SlideView stay in step both ways: scrolling highlights the top
 * item's letter, and touching a letter scrolls to that group. Typing filters the full list by
 * name, and a tap posts the selected item and closes the screen.
 */
package com.calsalia.zaoban.activity.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.NationCodeItemBean;
import com.ai.xuyan.lib_net.request.NationCodeRequest;
import com.ai.xuyan.lib_net.response.NationCodeResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.NationContract;
import com.calsalia.zaoban.activity.login.presenter.NationPresenter;
import com.calsalia.zaoban.adapter.NationCodeAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.SelectAreaEvent;
import com.calsalia.zaoban.view.SlideView;
import com.xuyan.base.util.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/login/NationaActivity")
public class NationaActivity extends BaseActivity implements NationContract.View {
    @BindView(R.id.et_nation_search)
    EditText et_nation_search;
    @BindView(R.id.rv_nation)
    RecyclerView rv_nation;
    @BindView(R.id.slide_nation)
    SlideView slide_nation;
    private NationPresenter presenter;
    private NationCodeAdapter adapter;
    /**
     * The full, unfiltered list. It stays null until the first successful load, and search results
     * are always built from it.
     */
    private List<NationCodeItemBean> data;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_nation;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.s_select_area_code));
        slide_nation.getTextView().setVisibility(View.GONE);
        initRecycler();
        // The request is sent empty. The list fills when getNationalCodeSuccess is called.
        getPresenter().getNationalCode(new NationCodeRequest());
    }

    private void initRecycler() {
        // data is still null here, so the adapter starts empty until setData runs.
        adapter = new NationCodeAdapter(this, data);
        rv_nation.setLayoutManager(new LinearLayoutManager(this));
        rv_nation.setAdapter(adapter);
    }

    @Override
    protected void regUIEvent() {
        rv_nation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // id stays 0 when there are no children. getChildAdapterPosition can return -1 for
                // a child that is not bound, and the id >= 0 check skips that case.
                int id = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    id = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                }
                List<NationCodeItemBean> temp_data = adapter.getData();
                if (adapter != null && temp_data != null && id >= 0 && temp_data.size() > id) {
                    NationCodeItemBean kindItemBean = temp_data.get(id);
                    // Highlights the letter of the first visible row, taken from the filtered list
                    // while a search is active.
                    slide_nation.setSelectMark(kindItemBean.getLetters());
                }
            }
        });
        slide_nation.setOnTouchListener(letter -> {
            List<NationCodeItemBean> temp_data = adapter.getData();
            // Items in one group share the same letters, so the first match is the group's first
            // row. For example, if B items start at index 12, the list scrolls to 12. A letter not
            // present in the list causes no scroll.
            for (int i = 0; i < temp_data.size(); i++) {
                if (TextUtils.equals(temp_data.get(i).getLetters(), letter)) {
                    rv_nation.smoothScrollToPosition(i);
                    break;
                }
            }
        });

        et_nation_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString().trim();
                // Non-empty text keeps items whose name contains it as a case-sensitive substring,
                // and clearing the text restores the full list. Before the first load, when data
                // is null, typing leaves the adapter unchanged.
                if (StringTools.isNotEmpty(search)) {
                    if (data != null) {
                        List<NationCodeItemBean> temp_data=new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getName().contains(search)) {
                                temp_data.add(data.get(i));
                            }
                        }
                        adapter.setData(temp_data);
                    }
                }
                else {
                    adapter.setData(data);
                }

            }
        });
        adapter.setOnClickLister(position -> {
            // position indexes the adapter's current list, which may be a filtered subset, so the
            // bean is read from the adapter data and not from data.
            NationCodeItemBean bean=adapter.getData().get(position);
            SelectAreaEvent selectAreaEvent=new SelectAreaEvent();
            selectAreaEvent.setSelectArea(bean.getName());
            selectAreaEvent.setSelectItem(bean);
            EventBus.getDefault().post(selectAreaEvent);
            finish();
        });
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String message) {
        // Empty messages are dropped without a toast.
        if (StringTools.isNotEmpty(message)) {
            toast(message);
        }
    }

    @Override
    public void getNationalCodeSuccess(List<NationCodeResponse> codeGroups) {
        // Reusing and clearing the list keeps a second load from duplicating entries.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        for (NationCodeResponse codeGroup : codeGroups) {
            for (int j = 0; j < codeGroup.getItem().size(); j++) {
                NationCodeItemBean codeItem = codeGroup.getItem().get(j);
                String title = codeGroup.getGroup();
                // only the first item of a group carries the group header
                if (j == 0) {
                    codeItem.setGroup(title);
                }
                // Every item gets the letters, so the slider lookup and the scroll highlight work
                // for any row, not only headers. For example, group "A" with items x and y yields
                // x with group "A" and letters "A", and y with letters "A" only.
                codeItem.setLetters(title);
                data.add(codeItem);
            }
        }
        adapter.setData(data);
    }


    @Override
    public NationPresenter getPresenter() {
        // Created once with view and context set; the first call, from initView, triggers
        // creation.
        if (presenter == null) {
            presenter = new NationPresenter();
            presenter.setView(this);
            presenter.setContext(this);
        }
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (slide_nation != null) {
            slide_nation.finishView();
        }
    }

}
