package com.normevio.util;

import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.NormevioNumberDetailsBean;
import com.normevio.data.ApiClient;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Asks for the articles of feeds about to come into view (getEbNumberArticle), once per feed,
 * so that their pages are fetched before the reader opens them.
 */
public class PreloadArticleContentUtils {

    private static final Set<String> PRELOADED = Collections.synchronizedSet(new HashSet<String>());

    public static void preloadContent(NormevioNumberDetailsBean.FeedsBean feed) {
        if (feed == null || feed.getId() == null || !PRELOADED.add(feed.getId())) {
            return;
        }
        new ApiClient<EbNumberArticleBean>().reqApiJson("getEbNumberArticle", feed.getId()).updateNoUI();
    }
}
