/*
 * Builds the card from a search answer at construction, and runs the same two tests again on tap,
 * so the text shown and the page opened come from the same branch. A label counts only when it is
 * present with an id above 0; otherwise the account is read from an untyped Map by its keys. When
 * neither test holds, the fields stay empty and a tap does nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.SearchBean;

import java.util.Map;

/**
 * The card above the search results: the label the keyword names (label id above 0), else the
 * account the answer names; a tap opens it.
 */
public class SearchBusinessViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();

    private SearchBean searchBean;
    private String searchName;

    public SearchBusinessViewModel(Context context, SearchBean searchBean) {
        this.mContext = context;
        this.searchBean = searchBean;
        if (searchBean.getLabel() != null && searchBean.getLabel().getId() > 0) {
            name.set(searchBean.getLabel().getName());
            description.set(searchBean.getLabel().getDescription());
        } else if (searchBean.getEbrunAccount() instanceof Map) {
            Map account = (Map) searchBean.getEbrunAccount();
            // String.valueOf turns a missing key into the text "null" rather than an empty field.
            name.set(String.valueOf(account.get("nickname")));
            description.set(String.valueOf(account.get("introduction")));
        }
    }

    public void setmSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void onClickCard() {
        if (searchBean.getLabel() != null && searchBean.getLabel().getId() > 0) {
            SearchViewModel.openLabel(mContext, searchBean.getLabel().getId(), searchBean.getLabel().getType());
        } else if (searchBean.getEbrunAccount() instanceof Map) {
            Object id = ((Map) searchBean.getEbrunAccount()).get("id");
            // Any Number kind is narrowed by intValue, so 12.0 opens account 12. A missing or
            // non-numeric id leaves the tap without effect.
            if (id instanceof Number) {
                EbFollowMoreViewModel.openNumber(mContext, ((Number) id).intValue(),
                        String.valueOf(((Map) searchBean.getEbrunAccount()).get("type")));
            }
        }
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        searchBean = null;
    }
}
