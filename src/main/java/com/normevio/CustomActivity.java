/*
 * Lets the user reorder the categories under the parent given by the intent's "cate_id" by drag
 * and drop, then saves that order. getTitleData loads the "catetest" rows into arrayListId,
 * MyAdapter displays them, and onDrop moves items within that same list. On "done", onClick
 * deletes each loaded row and inserts all rows again in the list's current order. It then opens
 * screen 100000, 101000 or 102000 for cate_id "1", "2" or "3".
 */
package com.normevio;

import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.tools.DbManager;
import com.normevio.tools.Logger;
import com.normevio.view.ListViewInterceptor;

import java.util.ArrayList;

public class CustomActivity extends BaseActivity implements View.OnClickListener {

	// 返回
	private TextView textBack;
	// 完成
	private TextView textOver;
	// 栏目编辑
	private TextView textCenter;
	private LinearLayout bodyLayout;
	// 游标
	private Cursor cursor;
	//数据库
	private DbManager dbManager;
	/**
	 * Shared list of categories. The ArrayAdapter uses it as its backing list, so remove and
	 * insert in onDrop change it directly, and onClick saves from it.
	 */
	private ArrayList<TitleCate> arrayListId;
	private MyAdapter adapter;
	class MyAdapter extends ArrayAdapter<TitleCate>{
		
        /**
         * Captures arrayListId when constructed, so getTitleData must already have filled it.
         */
        MyAdapter() {
            super(CustomActivity.this, R.layout.mylist, arrayListId);
        }
        
        public ArrayList<TitleCate> getList(){
        	return arrayListId;
        }
        
        /**
         * Reuses convertView when given and shows only the category name.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if(row == null) {
                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(R.layout.mylist, parent, false);
            }
            
            TextView label = (TextView)row.findViewById(R.id.title);
            label.setText(arrayListId.get(position).getNameString());
            
            return row;
        }
    }
	private ListViewInterceptor.DropListener onDrop = new ListViewInterceptor.DropListener() { 
        @Override 
        public void drop(int from, int to) { 
                // Moves one item. For example, with [A,B,C,D], dropping from 0 to 2 removes A to
                // give [B,C,D], then inserts it at 2 to give [B,C,A,D].
                TitleCate item = adapter.getItem(from);
                adapter.remove(item);
                adapter.insert(item, to);
                ArrayList<TitleCate> color = new ArrayList<TitleCate>();
                // Only read for the log line.
                color = adapter.getList();
                Logger.d("---->"+color);
        } 
 };
	@Override
	protected void initialize() {
		mHideInfoBar = false;
		mHideTitleBar = true;
		mHasTitle = true;
		mHasNavigateBar = false;
		mShowBody = true;
		mIsTop = false;
		mCurrentPage = 0;
	}
	
	@Override
	protected void checkHead() {
		if(mHasTitle) {
			LinearLayout.LayoutParams mainParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createHead();
			if(view!=null) {
				mHeadLayout.addView(view, mainParams2);
			}
		}
	}
	
	protected View createHead() {
		LinearLayout headLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.sethead, null);
		textBack = (TextView) headLayout.findViewById(R.id.text_back);
		textOver = (TextView) headLayout.findViewById(R.id.text_over);
		textCenter = (TextView) headLayout.findViewById(R.id.text_title);
		textCenter.setText(R.string.title_settings_custom_columns);
		textBack.setOnClickListener(this);
		textBack.setText("返回");
		textOver.setText("完成");
		textOver.setOnClickListener(this);
		return headLayout;
	}
	
	@Override
	public void onClick(View v) {
		// dbManager was created in getTitleData, which runs while the body is built.
		if (v.getId() == R.id.text_over) {
			dbManager.open();
			// All old rows are removed before any insert, so the rewritten rows appear in list
			// order.
			for(int i=0;i<arrayListId.size();i++){
					dbManager.delete(arrayListId.get(i).get_id(), "catetest");
			}
			for(int i=0;i<arrayListId.size();i++){
				dbManager.addCateData((arrayListId.get(i)).getIdString(),
						        (arrayListId.get(i)).getParentIdString(),
								(arrayListId.get(i)).getNameString(),
								(arrayListId.get(i)).getStatusString(), null);
			}
			// The re-inserted rows get new _id values, so read them back for the next save.
			cursor = dbManager.getOneParent(getIntent().getStringExtra("cate_id"),
					"catetest");
			// Matches the rows read back to list items by the id string in column 1.
			while (cursor.moveToNext()) {
				String rowId = cursor.getString(1);
				for (TitleCate titleCate : arrayListId) {
					if (rowId != null && rowId.equals(titleCate.getIdString())) {
						titleCate.set_id(cursor.getLong(0));
					}
				}
			}
			cursor.close();
			dbManager.close();
			Logger.d("修改结束");
			Intent intent = new Intent();
			// For any other cate_id, the screen stays open after saving.
			if(getIntent().getStringExtra("cate_id").equals("1")){
				startActivity("100000", 0,intent);
			}else if(getIntent().getStringExtra("cate_id").equals("2")){
				startActivity("101000", 0,intent);
			}else if(getIntent().getStringExtra("cate_id").equals("3")){
				startActivity("102000", 0,intent);
			}
			
		} else if (v.getId() == R.id.text_back) {
			finish();
		}
	}

	@Override
	public View createLinearBody() {
		bodyLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.custom_body, null);
		// Must run before new MyAdapter, whose constructor reads arrayListId.
		getTitleData();
		adapter = new MyAdapter();
    	ListViewInterceptor tlv = (ListViewInterceptor)bodyLayout.findViewById(R.id.custom_list);
        tlv.setAdapter(adapter);
        tlv.setDropListener(onDrop);
		tlv.getAdapter();
		return bodyLayout;
	}

	public void getTitleData() {
		arrayListId = new ArrayList<TitleCate>();
		dbManager=new DbManager(CustomActivity.this);
		dbManager.open();
		cursor = dbManager.getOneParent(getIntent().getStringExtra("cate_id"),
				"catetest");
		while (cursor.moveToNext()) {
			TitleCate titleCate=new TitleCate();
			// Columns 0 to 4 are read as the row key, id, parent id, name and status.
			titleCate.set_id(cursor.getLong(0));
			titleCate.setIdString(cursor.getString(1));
			titleCate.setParentIdString(cursor.getString(2));
			titleCate.setNameString(cursor.getString(3));
			titleCate.setStatusString(cursor.getString(4));
			arrayListId.add(titleCate);
		}
		cursor.close();
		dbManager.close();
	}
	/**
	 * One "catetest" row: _id is the table key used for deletion, and the other fields are copied
	 * into the inserted row unchanged.
	 */
	private class TitleCate{
		public long _id;
		public String idString;
		public String parentIdString;
		public String nameString;
		public String statusString;
		public long get_id() {
			return _id;
		}
		public void set_id(long _id) {
			this._id = _id;
		}
		public String getIdString() {
			return idString;
		}
		public void setIdString(String idString) {
			this.idString = idString;
		}
		public String getParentIdString() {
			return parentIdString;
		}
		public void setParentIdString(String parentIdString) {
			this.parentIdString = parentIdString;
		}
		public String getNameString() {
			return nameString;
		}
		public void setNameString(String nameString) {
			this.nameString = nameString;
		}
		public String getStatusString() {
			return statusString;
		}
		public void setStatusString(String statusString) {
			this.statusString = statusString;
		}
		
	}

}
