package com.normevio.data;

/**
 * Common supertype of the list entries that the headline and channel lists mix in one list
 * (articles, topics, ads, picture stories, corps); screens tell them apart with instanceof.
 */
public class Entry {
}
