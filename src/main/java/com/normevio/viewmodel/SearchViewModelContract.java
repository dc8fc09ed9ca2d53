package com.normevio.viewmodel;

/**
 * What a search screen (accounts, tags) offers its view model: the page of results it got, and
 * the screen's own actions the model's buttons start. Only showLoadData is required; the tag
 * search pages with its own int index, so loadData(long) has a default.
 */
public interface SearchViewModelContract<T> {

    void showLoadData(T data);

    default void showLoadError() {
    }

    default void showLoadEnd() {
    }

    default void deleteEtText() {
    }

    default void goSearch() {
    }

    default void refershData() {
    }

    default void loadData(long lastId) {
    }

    default void clearSearchCache() {
    }
}
