package com.normevio.bean;

/**
 * A label (tag) as search and the label page show it.
 */
public class SubTagBean extends Entry {
}
