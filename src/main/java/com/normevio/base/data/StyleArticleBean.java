package com.normevio.base.data;

/**
 * Event that the article page's style sheets or scripts were downloaded anew: the article
 * screen then drops its cached pages and reloads.
 */
public class StyleArticleBean {
}
