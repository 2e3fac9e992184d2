/*
 * Gives activities a fixed startup sequence. onCreate stores the activity reference and builds the
 * shared progress dialog, then calls the four abstract hooks in this order: setView, initView,
 * initData, formatContent. Subclasses fill in the hooks and use the shared fields, plus helpers
 * for starting activities, filling JSON objects and reading resources.
 */
package application.y11.com.y11_.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import application.y11.com.y11_.widget.MyProgressDialog;

import org.json.JSONObject;

public abstract class BaseActivity extends Activity {
	
	/**
	 * context
	 */
	public Activity mActivity;
	
	public MyProgressDialog dialog;
	
	/**
	 * 设置加载view
	 * */
	protected abstract void setView();
	
	/**
	 * 初始化控件
	 * */
	protected abstract void initView();
	
	/**
	 * 初始化数据
	 * */
	protected abstract void initData();
	
	/**
	 * 格式化数据
	 * */
	protected abstract void formatContent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The dialog is created before the hooks so that initView can already show it. setView
		// runs before initView because the views that initView looks up exist only once the
		// content view is set.
		super.onCreate(savedInstanceState);
		// init context
		mActivity = this;
        //初始化加载对话框
		dialog = MyProgressDialog.initProgressDialog(this);
		// init view
		setView();
		
		//初始化控件
		initView();
		
		//初始化数据
		initData();
		
		//格式化数据
		formatContent();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	/**
	 * activity跳转方法。
	 * @param pClass 跳转的activity
	 * @param pBundle 跳转携带的值
	 */
	public void openActivity(Class<?> pClass, Bundle pBundle){
		Intent intent = new Intent(this, pClass);
		if(pBundle != null)
			intent.putExtras(pBundle);
		startActivity(intent);
	}
	
	/**
	 * Any exception thrown by put is caught and ignored, so the caller gets no signal that the put
	 * failed.
	 */
	protected void setJson(JSONObject jsonObject, String key, Object object){
		try {
			jsonObject.put(key, object);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Reads through mActivity, so it only works after onCreate has assigned it; the same holds for
	 * getDimensResouce.
	 */
	public String getResouceStr(int id){
		return mActivity.getResources().getString(id);
	}
	
	public float getDimensResouce(int id){
		return mActivity.getResources().getDimension(id);
	}
}
