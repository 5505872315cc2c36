/*
 * Search result with two separate lists, users under data and games under game; either may be
 * null.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.SearchGamesBean;
import com.ai.xuyan.lib_net.bean.SearchUserBean;

import java.util.List;

public class SearchInfoResponse {

    private List<SearchUserBean> data;
    private List<SearchGamesBean> game;

    public List<SearchUserBean> getData() {
        return data;
    }

    public List<SearchGamesBean> getGame() {
        return game;
    }
}
