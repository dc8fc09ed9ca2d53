package com.normevio.bean;

/**
 * Reply of an ApiService call; no code reads its fields.
 */
public class QuestionAnswerBean extends BaseBean {
}
