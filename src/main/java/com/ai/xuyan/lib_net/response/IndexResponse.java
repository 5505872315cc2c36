/*
 * Home data: a banner list plus one notice, of which only the title is mapped.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.BannerBean;

import java.util.List;

public class IndexResponse {

    private List<BannerBean> banner;
    private NoticeBean notice;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    /**
     * Static, so it is created on its own, without an enclosing IndexResponse.
     */
    public static class NoticeBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
