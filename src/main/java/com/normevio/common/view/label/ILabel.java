package com.normevio.common.view.label;

/**
 * An item a LabelLayout shows: its id and its text.
 */
public interface ILabel {

    String getLableId();

    String getLableName();
}
