/*
 * Binds DayTaskViewModel items with the given variable and layout. It accepts every item, so in a
 * CompositeItemBinder it catches whatever reaches it.
 */
package com.normevio.binder;

import com.normevio.bind.recyclerview.adapter.binder.ConditionalDataBinder;
import com.normevio.viewmodel.DayTaskViewModel;

public class DayTaskBinder extends ConditionalDataBinder<DayTaskViewModel> {

    public DayTaskBinder(int bindingVariable, int layoutId) {
        super(bindingVariable, layoutId);
    }

    @Override
    public boolean canHandle(DayTaskViewModel item) {
        return true;
    }
}
