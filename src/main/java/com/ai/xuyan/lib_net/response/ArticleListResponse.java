/*
 * Response holding two lists, agreement of ArticleBean and rules of RulesBean; either is null if
 * it was never filled.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.ArticleBean;
import com.ai.xuyan.lib_net.bean.RulesBean;

import java.util.List;

public class ArticleListResponse {

    private List<ArticleBean> agreement;
    private List<RulesBean> rules;

    public List<ArticleBean> getAgreement() {
        return agreement;
    }

    public List<RulesBean> getRules() {
        return rules;
    }
}
