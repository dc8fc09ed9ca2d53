/*
 * Operations a drag-sortable grid's adapter must support: moving an item, hiding one while it is
 * dragged, and removing one.
 */
package com.normevio.adapter;

public interface DragGridBaseAdapter {  
    /** 
    * 重新排列数据 
    */  
    public void reorderItems(int oldPosition, int newPosition);  
    /** 
    * 设置某个item隐藏，用于在拖动过程中隐藏某个item 
    */  
    public void setHideItem(int hidePosition);  
      
    public void removeItem(int position);
}
