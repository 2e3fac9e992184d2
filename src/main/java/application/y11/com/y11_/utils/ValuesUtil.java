/*
 * Static shortcuts that read strings, integers, colors, dimensions and arrays from a Context's
 * resources, one lookup per call.
 */
package application.y11.com.y11_.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;

/**
 * Lint's recycle warning is silenced for obtainTypedArray; the caller of getDrawableArray owns the
 * returned TypedArray and must call recycle on it when done.
 */
@SuppressLint("Recycle")
public class ValuesUtil{

	public static String getStringResources(Context context, int StringId) {
			return context.getResources().getString(StringId);
		}

	public static int getIntResources(Context context, int intId) {
			return context.getResources().getInteger(intId);
		}
	
	public static int getColorResources(Context context, int colorId){
		return context.getResources().getColor(colorId);
	}
	
	/**
	 * The dimension comes back in pixels for the current display, as a float.
	 */
	public static float getDimensResources(Context context, int dimensId) {
			return context.getResources().getDimension(dimensId);
		}

	public static TypedArray getDrawableArray(Context context, int arrayId) {
			return context.getResources().obtainTypedArray(arrayId);
		}
	
	public static String[] getStringArray(Context context, int arrayId){
		return context.getResources().getStringArray(arrayId);
	}
	
	public static ArrayList<String> getStringArrayList(Context context,
			int arrayId) {
		// The array is copied into a new ArrayList so the caller gets a list it can grow; an empty
		// array gives an empty list.
		String[] resultArray = getStringArray(context, arrayId);
		ArrayList<String> resultArrayList = new ArrayList<String>();
		for (String str : resultArray) {
			resultArrayList.add(str);
		}
		return resultArrayList;
	}

	public static int[] getIntArray(Context context, int arrayId) {
			return context.getResources().getIntArray(arrayId);
		}
}
