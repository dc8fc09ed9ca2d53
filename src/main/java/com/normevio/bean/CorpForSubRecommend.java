package com.normevio.bean;

/**
 * An item of a headline, recommend or sync reply; no code reads its fields.
 */
public class CorpForSubRecommend extends Entry {
}
