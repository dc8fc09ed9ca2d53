package com.normevio.viewmodel;

/**
 * A day's task as a list item, the item type binder/DayTaskBinder binds; nothing in the tree reads a member of it.
 */
public class DayTaskViewModel {
}
