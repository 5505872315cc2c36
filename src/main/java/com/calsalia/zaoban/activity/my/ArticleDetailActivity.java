package com.calsalia.zaoban.activity.my;

import android.text.Html;
import android.widget.TextView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.request.ArticleDetailRequest;
import com.ai.xuyan.lib_net.response.ArticleDetailResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.WebActivityBean;
import com.xuyan.base.util.StringTools;

/**
 * Article screen (agreements, privacy policy, help articles). It asks the server (Article/detail)
 * for the article of the WebActivityBean passed under "KEY_SERIALIZABLE": rid is the article id,
 * or 0 with type naming a fixed article (4 = user agreement, 2 = privacy policy). The content is
 * HTML.
 */
@Route(path = "/activity/my/ArticleDetailActivity")
public class ArticleDetailActivity extends BaseActivity {

    private TextView tvArticleContent;
    private WebActivityBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        bean = (WebActivityBean) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
        if (bean == null) {
            bean = new WebActivityBean();
        }
        tvArticleContent = findViewById(R.id.tv_article_content);
        setTitle(StringTools.isNotEmpty(bean.getTitle()) ? bean.getTitle() : "");
        articleDetail();
    }

    @Override
    protected void regUIEvent() {

    }

    private void articleDetail() {
        ArticleDetailRequest request = new ArticleDetailRequest();
        request.setRid(bean.getRid());
        request.setType(bean.getType());
        showProgress();
        IndexNetFactory.getInstence(this).articleDetail(request, new HttpCallBack<BaseResponse<ArticleDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<ArticleDetailResponse> response) {
                dismissProgress();
                ArticleDetailResponse article = response.getData();
                if (article == null) {
                    return;
                }
                // The title passed in wins; the server's title fills an empty one.
                if (StringTools.isEmpty(bean.getTitle()) && StringTools.isNotEmpty(article.getTitle())) {
                    setTitle(article.getTitle());
                }
                tvArticleContent.setText(StringTools.isNotEmpty(article.getContent())
                        ? Html.fromHtml(article.getContent()) : "");
            }

            @Override
            public void onComplete() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                toast(getString(R.string.s_server_err));
            }

            @Override
            public void onErr(int code, String msg) {
                dismissProgress();
                toast(msg);
            }
        });
    }
}
