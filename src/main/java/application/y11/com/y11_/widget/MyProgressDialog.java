/*
 * Builds an Android progress dialog that uses the project's loading drawable and ignores touches
 * outside it. A static factory returns a new instance with a default message already set.
 */
package application.y11.com.y11_.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import application.y11.com.y11_.R;

/**
 * 
 * 加载圈
 */
public class MyProgressDialog extends ProgressDialog{
	private Context mContext;
	
	/**
	 * Holds the dialog last built by initProgressDialog; each call replaces it.
	 */
	private static MyProgressDialog dialog;

	public MyProgressDialog(Context context){
		super(context, R.style.CustomProgressDialog);
		mContext = context;
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate. It reads resources through mContext, which both
		// constructors set before the dialog is created.
		Drawable drawable = mContext.getResources().getDrawable(R.drawable.recy_footer_loading_progress);
		this.setIndeterminateDrawable(drawable);
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * Each call builds a fresh dialog and overwrites the static field. The caller still has to
	 * call show().
	 */
	public static MyProgressDialog initProgressDialog(Context context){
		dialog = new MyProgressDialog(context);
		dialog.setMessage("请稍候...");
		return dialog;
	}
	
	public void setDialogMsg(String msg){
		setMessage(msg);
	}
}
