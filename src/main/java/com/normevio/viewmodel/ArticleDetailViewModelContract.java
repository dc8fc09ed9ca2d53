package com.normevio.viewmodel;

import com.normevio.bean.ArticleCommentResponse;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.RelationArticleBean;

/**
 * What ArticleDetailViewModel hands to the article screen.
 */
public interface ArticleDetailViewModelContract {

    /** A normal article has loaded. */
    void showLoadData(ArticleDetailBean articleDetailBean);

    /** An ebNumber (account) article has loaded. */
    void showEbNumberLoadData(EbNumberArticleBean bean);

    /** The related reading of the article has loaded. */
    void showRelationArticle(RelationArticleBean bean);

    /** The article's comment count and first comments have loaded. */
    void showArticleComment(ArticleCommentResponse response);

    /** Whether the signed-in reader follows the article's account (0 no, 1 yes). */
    void changeFollow(int num);

    void goneLoading();
}
