package com.normevio.base.data;

/**
 * Head of the comment service's answers (code, msg; observable for data binding).
 */
public class BaseCommentBean extends com.normevio.bean.BaseBean {
}
