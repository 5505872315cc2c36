/*
 * Search screen that switches between a history panel and a results panel. On start it loads the
 * server's search history into a tag layout. The history is fetched again after each successful
 * search and after the history is cleared. A search starts when Enter is released in the input or
 * a history tag is tapped. It sends the stored keyword and fills a vertical user list and a
 * horizontal game list from one reply. Following or unfollowing a user from the results runs the
 * last search again, which refreshes the results.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.SearchGamesBean;
import com.ai.xuyan.lib_net.bean.SearchUserBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SearchInfoRequest;
import com.ai.xuyan.lib_net.response.SearchInfoResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.SearchGamesAdapter;
import com.calsalia.zaoban.adapter.SearchUsersAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.nim.view.OnItemChildClickListener;
import com.calsalia.zaoban.nim.view.OnItemClickListener;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.FlowLayout;

import java.util.List;

@Route(path = "/activity/chat/SearchActivity")
public class SearchActivity extends BaseActivity {


    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.tfl_history)
    FlowLayout tflHistory;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.rv_games)
    RecyclerView rvGames;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * The last submitted keyword, set by the Enter key or a history tag. Later typing in the box
     * does not change it until one of those fires again, so the refresh after a follow reuses it.
     */
    private String searchKeyWords;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_search;
    }

    @Override
    protected void initView() {
        // Starts with history shown and results hidden.
        changeSearchResultView(false);
    }

    @Override
    protected void regUIEvent() {
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initEditListener();

        doGetSearchLog();
    }

    private void changeSearchResultView(boolean isResult) {
        // Exactly one of the two panels is visible at any time.
        llHistory.setVisibility(isResult ? View.GONE : View.VISIBLE);
        llResult.setVisibility(isResult ? View.VISIBLE : View.GONE);
    }

    private void initEditListener() {
        // INVISIBLE rather than GONE, so the delete icon keeps its space in the layout while the
        // box is empty.
        ivSearchDelete.setVisibility(View.INVISIBLE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only real Enter key events count; an editor action with a null KeyEvent returns
                // false.
                if (null != keyEvent && (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                    switch (keyEvent.getAction()) {
                        // ACTION_UP falls through to default: the search runs on key release only,
                        // but down and up are both consumed by returning true.
                        case KeyEvent.ACTION_UP:
                            searchKeyWords = etSearch.getText().toString().trim();
                            doSearchInfo();
                        default:
                            return true;
                    }
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the delete icon while there is any text and hides it when the box is
                // empty.
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEmptySearch();
            }
        });
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the icon again; the panels
                // and the last keyword are left unchanged.
                etSearch.getText().clear();
            }
        });
    }

    private void initSearchLogView(List<String> list) {
        tflHistory.setAlignByCenter(1);
        tflHistory.setAdapter(list, R.layout.adp_search_history, new FlowLayout.ItemView<String>() {
            @Override
            public void getCover(String item, FlowLayout.ViewHolder holder, View inflate, int position) {
                holder.setText(R.id.tv_tag, item);
                // Setting the tag's text into the box also shows the delete icon through the text
                // watcher before the search starts.
                holder.getView(R.id.tv_tag).setOnClickListener(v -> {
                    // Reads from the same list given to setAdapter, so position matches the tapped
                    // tag.
                    searchKeyWords = list.get(position);
                    etSearch.setText(searchKeyWords);
                    doSearchInfo();
                });
            }
        });
    }

    private void doGetSearchLog() {
        SkillNetFactory.getInstence(this).searchLog(new HttpCallBack<BaseResponse<List<String>>>() {
            @Override
            public void onNext(BaseResponse<List<String>> listBaseResponse) {
                initSearchLogView(listBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {

            }
        });
    }

    private void doSearchInfo() {
        // An empty or whitespace-only keyword sends no request and leaves the current panel as it
        // is.
        if (!TextUtils.isEmpty(searchKeyWords)) {
            SkillNetFactory.getInstence(this).searchInfo(new SearchInfoRequest(searchKeyWords), new HttpCallBack<BaseResponse<SearchInfoResponse>>() {
                @Override
                public void onNext(BaseResponse<SearchInfoResponse> baseResponse) {
                    // The results panel is shown first, then both lists are rebuilt and the
                    // history is fetched again from the server.
                    changeSearchResultView(true);
                    // User results come from the response's getData(); game results come from
                    // getGame().
                    initUsersView(baseResponse.getData().getData());
                    initGamesView(baseResponse.getData().getGame());
                    doGetSearchLog();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onErr(int errCode, String errString) {

                }
            });
        }
    }

    /**
     * A new adapter is built for every search; the list is final because the click listeners index
     * into it.
     */
    private void initUsersView(final List<SearchUserBean> list) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(mLayoutManager);
        SearchUsersAdapter mListAdapter = new SearchUsersAdapter(this, list);
        mListAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                SearchUserBean bean = list.get(position);
                // A tap on the row itself opens that user's page by uid.
                StartActivityTools.toPlayWithDataActivity(bean.getUid());
            }
        });
        mListAdapter.setChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, RViewHolder holder, int position) {
                // A tap on a child view in the row sends a follow or unfollow request for that
                // user.
                doFollowUser(list.get(position));
            }
        });
        rvUsers.setAdapter(mListAdapter);
    }

    private void initGamesView(List<SearchGamesBean> list) {
        // Horizontal with reverseLayout false, so the first game is placed at the start side.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvGames.setLayoutManager(mLayoutManager);
        SearchGamesAdapter mListAdapter = new SearchGamesAdapter(this, list);
        mListAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                // Every game item opens the same screen; the tapped position is not used.
                StartActivityTools.toBeautyActivity();
            }
        });
        rvGames.setAdapter(mListAdapter);
    }

    private void doEmptySearch() {
        // On success the server's message is shown and the history is fetched again, so the tag
        // layout is rebuilt from the server's current list.
        SkillNetFactory.getInstence(this).emptySearch(new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                toast(baseResponse.getMsg());
                doGetSearchLog();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {

            }
        });
    }

    private void doFollowUser(SearchUserBean bean) {
        // Sends 2 when the bean is already followed and 1 otherwise.
        UserNetFactory.getInstence(this).followUser(new FollowUserRequest(bean.isfollow() ? 2 : 1, bean.getUid()), new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                toast(baseResponse.getMsg());
                // Runs the stored search again so the follow state shown in the list is refreshed
                // from the server.
                doSearchInfo();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {

            }
        });
    }
}
