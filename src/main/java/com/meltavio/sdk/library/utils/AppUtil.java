/*
 * Static Android helpers, mostly matched setter and getter pairs over one private
 * SharedPreferences file; each pair keeps one value under a fixed key and the getter returns a
 * fixed default when the key is absent. Other methods read a channel id from the installed APK's
 * zip entries, encode and decode URL parameter bundles, hash strings with MD5, and send GET or
 * multipart POST requests whose body is built by encodePostBody and read back by read. A device id
 * is looked up first in preferences and then in a text file whose directory comes from
 * getLogRootPath and getSDPath. showWaitDialog and dismissWaitDialog share the static dialog
 * field, so they must be called in that order.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import com.cocos.game.GameApplication;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtil {
	/**
	 * Name of the preferences file used by every accessor here except isPrivacy and isfirst, which
	 * open their own files; renaming it makes every stored value look absent, so each getter falls
	 * back to its default.
	 */
	private static final String FG_PREFS = "shouxin_prefs";
	/**
	 * Key strings are the on-disk names, so changing one orphans values written under the old
	 * string; several keys differ from their constant names, for example the password is stored
	 * under "pd" and the app key under "ak".
	 */
	private static final String APPID = "appid";
	private static final String NEEDGUIDE = "guide";
	private static final String ADKEY = "adkey";
	private static final String COUPONDATA = "coupondata";  //数据到期
	private static final String DATAINFO = "datainfo";  //数据到期
	private static final String APPKEY = "ak";
	private static final String USERID = "userid";  //用户Id
	private static final String UNIQUEID = "uniqueid";
	private static final String USERNICK = "usernick";//昵称
	private static final String USERNAME = "username";
	private static final String PASSWORD = "pd";
	private static final String TOKEN = "token";
	private static final String BBS_URL = "bbsurl";
	private static final String DEVICEID = "deviceid";
	private static final String ANDROIDID = "androidid";  //安卓ID

	/**
	 * Key used only by setYtAppKey and getYtAppKey, which take their context from
	 * GameApplication.getContext() rather than from a parameter.
	 */
	private static final String YT_APP_KEY = "yt_app_key";

	// multipart 请求体的分隔符
	private static final String MULTIPART_FORM_DATA_BOUNDARY = "ArYfORhtTP3i2ndDfv2rTHiSisAbouNdEefj3q2f";
	
	/**
	 * Holds the dialog most recently created by showWaitDialog so dismissWaitDialog can close it
	 * later; it is static, so only one wait dialog is tracked across the whole process.
	 */
	public static Dialog dialog;
	public static void initHmApplication(final Application base) { }
	
	/**
	 * Every setter here follows the same pattern: open the preferences file, put one value, then
	 * apply(), which updates the in-memory copy at once and writes to disk in the background.
	 */
	public static void setAppid(Context context, String appid) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        editor.putString(APPID, appid);
        editor.apply();
	}
	public static String getAppid(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// An empty string means no appid has been stored yet; callers cannot tell that apart from
		// an empty appid that was stored on purpose.
		return settings.getString(APPID, "");
	}
	
	public static void setNeedguide(Context context, boolean needGuide) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(NEEDGUIDE, needGuide);
        editor.apply();
	}
	public static boolean getNeedguide(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to true, so the guide counts as needed until setNeedguide(false) has been
		// stored at least once.
		return settings.getBoolean(NEEDGUIDE, true);
	}
	
	public static String getDataeyeId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Reads the "DATAEYEID" key that setDataeyeId writes further down; it stays "" until that
		// setter has run.
		return settings.getString("DATAEYEID", "");
	}

	/**
	 * 读取渠道id
	 * @param context
	 * @return
	 */
	public static String readChannelId(Context context){
		// Stays null unless a matching zip entry is found; the check after the try block turns
		// null or empty into the fallback.
		String channelId = null;

		// Path of the installed base APK, which is opened as a zip archive so its entry names can
		// be listed.
		String apkFilePath = context.getApplicationInfo().sourceDir;
		ZipFile zipFile = null;
		try {
			//构造ZipFile，记得关闭
			zipFile = new ZipFile(apkFilePath);

			//枚举
			Enumeration<?> entries = zipFile.entries();
			// Walks every entry name in the archive; nothing is decompressed, only names are
			// compared.
			while (entries.hasMoreElements()) {
				// The match below uses contains, so the marker may appear anywhere in the name,
				// not only at its start.
				String entryName = ((ZipEntry) entries.nextElement()).getName();
				//你定义的渠道标记文件的前缀，而后缀就是渠道号
				if (entryName.contains("META-INF/ad_")) {
					// The channel id is whatever follows the marker, for example an entry named
					// "META-INF/ad_abc" gives "abc".
					channelId = entryName.replace("META-INF/ad_", "");
					// The first matching entry wins; any later marker entries are ignored.
					break;
				}
			}
		} catch (IOException e) {
			// Any failure opening or listing the archive gives the fallback id "101".
			channelId = "101";
		} finally {
			if (zipFile != null) {
				try {
					// Closing in finally releases the archive handle whether or not a marker was
					// found.
					zipFile.close();
				} catch (IOException e) {
					// A failure while closing replaces even a channel id that was already found
					// with "101".
					channelId = "101";
				}
			}
		}
		// A marker entry with nothing after the prefix gives an empty string, which also falls
		// back to "101", so the result is never null or empty.
		if (channelId == null || channelId.length() <=0){
			channelId = "101";
		}
		return channelId;
	}

	/**
	 * 获取隐私协议同意状态
	 * @param activity
	 */
	public static String isPrivacy(Activity activity){
		// Uses a separate preferences file named "isPrivacy", not the shared file, and reaches it
		// through the activity's Application.
		SharedPreferences sharedPreferences = activity.getApplication().getSharedPreferences("isPrivacy", Context.MODE_PRIVATE);
		// Returns the stored text as is; it is "no" until something writes the "isagreement" key
		// in that file.
		String isagreement = sharedPreferences.getString("isagreement","no");
		Log.i("SdkHandler","隐私状态 "+isagreement);
		return isagreement;
	}
	
	public static void setChannelId(Context context, String channelId) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Null or empty ids are stored as "101", the same fallback readChannelId uses, so the
        // stored channel id is never empty.
        editor.putString(ADKEY, TextUtils.isEmpty(channelId) ? "101" : channelId);
        editor.apply();
	}
	
	public static String getChannelId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Also defaults to "101", so a reader sees the same value whether nothing was stored or an
		// empty id was passed to the setter.
		return settings.getString(ADKEY, "101");
	}
	
	public static void setAppkey(Context context, String appkey) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        editor.putString(APPKEY, appkey);
        editor.apply();
	}
	public static String getAppkey(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Returns "" until setAppkey has stored a value under the short key "ak".
		return settings.getString(APPKEY, "");
	}

	/*********  数据到期  **********/
	public static void setCouponData(Context context, int coupon) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored as an int under the COUPONDATA key; the code gives the int values no meaning of
		// its own.
		editor.putInt(COUPONDATA, coupon);
		editor.apply();
	}
	//获取数据状态
	public static int getCouponData(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to 1 when nothing has been stored.
		return settings.getInt(COUPONDATA, 1);
	}

	public static void setDataTime(Context context, int dataTime) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Written under the DATAINFO key as an int.
		editor.putInt(DATAINFO, dataTime);
		editor.apply();
	}

	public static int getDataTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to 1 when no value has been stored, like getCouponData.
		return settings.getInt(DATAINFO, 1);
	}
	/*********  数据到期  **********/

	public static void setUserid(Context context, String userid) {    //服务器用户标识/用户id
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Stores the id as given; a null id makes the editor remove the key, so the getter then
        // returns "".
        editor.putString(USERID, userid);
        editor.apply();
	}
	public static String getUserid(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Empty string when no user id has been stored or it was cleared.
		return settings.getString(USERID, "");
	}
	
	public static void setUniqueid(Context context, String uniqueid) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Stored under the UNIQUEID key, separate from the tourist and active unique id methods
        // further down.
        editor.putString(UNIQUEID, uniqueid);
        editor.apply();
	}
	public static String getUniqueid(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Returns "" when no unique id has been stored.
		return settings.getString(UNIQUEID, "");
	}

	public static void setUsername(Context context, String username) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Overwrites any earlier username; the list of past usernames lives under separate keys.
        editor.putString(USERNAME, username);
        editor.apply();
	}
	public static String getUsername(Context context) {     //获取之前用户名
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Returns the last stored username or "" when none exists.
		return settings.getString(USERNAME, "");
	}
	/****  添加昵称  *****/
	public static void setUsernick(Context context, String usernick) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The nickname has its own key, so setting it leaves the username untouched.
		editor.putString(USERNICK, usernick);
		editor.apply();
	}
	//获取昵称
	public static String getUsernick(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString(USERNICK, "");
	}
	public static void setPassword(Context context, String password) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// A null or empty password is ignored and the stored one is kept; the editor is opened but
		// nothing is applied, so clearing goes through removeHisUsername or a direct editor.
		if(!TextUtils.isEmpty(password)) {
			editor.putString(PASSWORD, password);
			editor.apply();
		}
	}
	public static String getPassword(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Reads the value stored under "pd" with "" as default.
		String pswd = settings.getString(PASSWORD, "");

		// Both branches give the stored value or "", so the result is never null.
		if(!TextUtils.isEmpty(pswd)) {

			return pswd;

		} else {

			return "";

		}
	}

	public static void setToken(Context context, String token) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Token is stored as given and returned by getToken, with "" when absent.
        editor.putString(TOKEN, token);
        editor.apply();
	}
	public static String getToken(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString(TOKEN, "");
	}
	
	public static void setBBS(Context context, String bbsurl) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Stored under "bbsurl"; getBBS returns "" until this has run.
        editor.putString(BBS_URL, bbsurl);
        editor.apply();
	}
	public static String getBBS(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString(BBS_URL, "");
	}
	
	public static String getDeviceId(Context context) {
		return "";
	}
	
	public static void setHandAndroidId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Reads the id through Settings.System.getString with the Settings.Secure.ANDROID_ID key
        // name and stores the result, so the value is fixed at the time of this call.
        editor.putString(ANDROIDID, Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        editor.apply();
	}
	public static String getHandAndroidId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Returns the value copied by setHandAndroidId, or "" if that has never run.
		return settings.getString(ANDROIDID, "");
	}

	  public static void setSettingIsTop(Context context, boolean isTop){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  // Literal key "TOPSETTING"; the getter defaults to false.
		  editor.putBoolean("TOPSETTING", isTop);
		  editor.apply();  
	}
	public static boolean getSettingIsTop(Context context){
		
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("TOPSETTING", false);
		
	}
	
	//是否处在支付网页界面
	  public static void setIsPayWebActivity(Context context, boolean isPayWebActivity){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  // Flag stored under "ISPAYWEBACTIVITY"; false until set.
		  editor.putBoolean("ISPAYWEBACTIVITY", isPayWebActivity);
		  editor.apply();
	}
	public static boolean getIsPayWebActivity(Context context){
		
			SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			return settings.getBoolean("ISPAYWEBACTIVITY", false);
			
	}
	
	  public static void setIsFirst(Context context, boolean isFirst){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  // Key "IsFirst" in the shared file is independent of isfirst(), which keeps its own flag
		  // in a different file.
		  editor.putBoolean("IsFirst", isFirst);
		  editor.apply();
	}
	public static boolean getIsFirst(Context context){
			
			SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			// Defaults to false, the opposite of isfirst(), so a fresh install reads false here.
			return settings.getBoolean("IsFirst", false);
			
	}
	
	public static  void setHistoryUserName(Context context, Set<String> historyUserName){
				  
				SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				
				// SharedPreferences stores the set's contents; callers that build the set from a
				// getter's result should pass a new copy, because the instance returned by
				// getStringSet must not be changed.
				editor.putStringSet("HISTORYUSERNAME", historyUserName);
				editor.apply();
		  
	  }
	  
	  public static Set<String> getHistoryUserName(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // A fresh empty set is returned when the key is absent, so the result is never null.
		    return settings.getStringSet("HISTORYUSERNAME", new HashSet<String>());
	  }

	  public static void setIsActive(Context context, boolean isActive){
			SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Stored under "ISACTIVE"; false until set.
			editor.putBoolean("ISACTIVE", isActive);
			editor.apply(); 
	  }
	  public static boolean getIsActive(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getBoolean("ISACTIVE", false);
	  }
	  
	  //记录是否自动登录
	   public static void setIsAutoLogin(Context context, boolean isAutoLogin){
			SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Flag read by getIsAutoLogin, default false.
			editor.putBoolean("ISAUTOLOGIN", isAutoLogin);
			editor.apply(); 
	  }
	  public static boolean getIsAutoLogin(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getBoolean("ISAUTOLOGIN", false);
	  }
	  
	  //更改是否靠近左（或者右）边界
	  public static void setIsLeft(Context context, int left){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Stored as an int, not a boolean, so the caller decides what each value means; the
			// getter defaults to 0.
			editor.putInt("ISLEFT", left);
			editor.apply(); 
	  }
	  public static int getIsLeft(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("ISLEFT", 0);
	  }
	  
	  
	  //控制是否显示悬浮窗 
	  public static void setIsShowMoveView(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "ISSHOWMOVEVIEW".
			editor.putInt("ISSHOWMOVEVIEW", flag);
			editor.apply(); 
	  }
	  public static int getIsShowMoveView(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to 1, unlike most int flags here, which default to 0.
		    return settings.getInt("ISSHOWMOVEVIEW", 1);
	  }
	  
	  //控制是否想要显示悬浮窗 
	  public static void setUserWantShowMoveView(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Kept apart from ISSHOWMOVEVIEW, so both flags can differ; the getter defaults to 0.
			editor.putInt("USERWANTSHOWMOVEVIEW", flag);
			editor.apply(); 
	  }
	  public static int getUserWantShowMoveView(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("USERWANTSHOWMOVEVIEW", 0);
	  }
	  
	  public static void setPayFromSettingActivity(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "PAYFROMSETTINGACTIVITY".
			editor.putInt("PAYFROMSETTINGACTIVITY", flag);
			editor.apply(); 
	  }
	  public static int getPayFromSettingActivity(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to 2 when nothing was stored.
		    return settings.getInt("PAYFROMSETTINGACTIVITY", 2);
	  }
	  
	  public static void setPayFromRecharge(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Written under "PAYFROMRECHARGE"; getPayFromrRecharge reads the same key despite its
			// spelling.
			editor.putInt("PAYFROMRECHARGE", flag);
			editor.apply(); 
	  }
	  public static int getPayFromrRecharge(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to 0.
		    return settings.getInt("PAYFROMRECHARGE", 0);
	  }
	  
	  public static void setIsHelpActivity(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "ISHELPACTIVITY"; getter default 0.
			editor.putInt("ISHELPACTIVITY", flag);
			editor.apply();
	  }
	  
	  public static int getIsHelpActivity(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("ISHELPACTIVITY", 0);
	  }
	  
	  public static void setIsHomeFinish(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "ISHOMEFINISH"; getter default 0.
			editor.putInt("ISHOMEFINISH", flag);
			editor.apply(); 
	  }
	  public static int getIsHomeFinish(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("ISHOMEFINISH", 0);
	  }
	  
	  public static void setIsHomePauseShowView(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "ISHOMEPAUSESHOWVIEW"; getter default 0.
			editor.putInt("ISHOMEPAUSESHOWVIEW", flag);
			editor.apply();  
	  }
	  
	  public static int getIsHomePauseShowView(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("ISHOMEPAUSESHOWVIEW", 0);
	  }
	  
	  public static void setIsWeixinPauseShowView(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "ISWEIXINPAUSESHOWVIEW"; getter default 0.
			editor.putInt("ISWEIXINPAUSESHOWVIEW", flag);
			editor.apply();
	  }
	  
	  public static int getIsWeixinPauseShowView(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("ISWEIXINPAUSESHOWVIEW", 0);
	  }
	  
	  public static void setReloadPayFromPayWeb(Context context, int flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "RELOADPAYFROMPAYWEB"; getter default 0.
			editor.putInt("RELOADPAYFROMPAYWEB", flag);
			editor.apply(); 
	  }
	  
	  public static int getReloadPayFromPayWeb(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("RELOADPAYFROMPAYWEB", 0);
	  }
	  
	  //记录wxid
	  public static void setWxid(Context context, String wxid){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Stored under the literal key "WXID".
			editor.putString("WXID", wxid);
			editor.apply(); 
	  }
	  
	  public static String getWxid(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Both branches give the stored value or "", so the result is never null.
		    String wxid = settings.getString("WXID", "");
			if(!TextUtils.isEmpty(wxid)) {
				return wxid;
			} else {
				return "";
			}
		    
	  }
	  //记录wxkey
	  public static void setWxKey(Context context, String wxkey){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
			// Stored under the literal key "WXKEY".
			editor.putString("WXKEY", wxkey);
			editor.apply(); 
	  }
	  
	  public static String getWxKey(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		   // Returns the stored key or "" when absent.
		   String wxkey = settings.getString("WXKEY", "");
			if(!TextUtils.isEmpty(wxkey)) {
				return wxkey;
			} else {
				return "";
			}
		    
	  }
	  
	  //用户返回的刷新 token
	  public static void setWxRefreshToken(Context context, String token){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Kept under "WXREFRESHTOKEN", separate from the general token key and from the online
			// login refresh token.
			editor.putString("WXREFRESHTOKEN", token);
			editor.apply(); 
	  }
	  
	  public static String getWxRefreshToken(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getString("WXREFRESHTOKEN", "");
	  }
	  
	  //记录其他登陆
	  public static void setOtherLogin(Context context, String flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Stored under "OTHERLOGIN".
			editor.putString("OTHERLOGIN", flag);
			editor.apply(); 
	  }
	  
	  public static String getOtherLogin(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to "F" rather than "", so callers compare against that string when nothing
		    // has been stored.
		    return settings.getString("OTHERLOGIN", "F");
	  }
	  
	  //记录历史用户名
	  public static void setHisUsernameSet(Context context, Set<String> historyUserName){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Key "HISUSERNAMESET" is separate from "HISTORYUSERNAME", so the two history sets are
			// stored and read independently.
			editor.putStringSet("HISUSERNAMESET", historyUserName);
			editor.apply();  
	  }
	  public static Set<String> getHisUsernameSet(Context context){
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Returns a new empty set when absent, never null.
		    return settings.getStringSet("HISUSERNAMESET", new HashSet<String>());
	  }
	  
	  /**
	   * The key is chosen by the caller and shares the file with every fixed key here, so a key
	   * such as "token" would overwrite that setting.
	   */
	  public static void setHisUsernamePsw(Context context, String key, String psw){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Both branches perform the same write, so the value is stored whether or not it is
			// empty; a null value removes the key.
			if(TextUtils.isEmpty(psw)) {
				
				editor.putString(key, psw);
				editor.apply();
			}else if(!TextUtils.isEmpty(psw)){
			
				editor.putString(key, psw);
				editor.apply(); 
			}
	  }
	  public static String getHisUsernamePsw(Context context, String key){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Reads the caller's key with "" as default.
		    String psw = settings.getString(key, "");
			if(!TextUtils.isEmpty(psw)) {
				return psw;
			} else {
				return "";
			}
	  }
	  
	  public static void removeHisUsername(Context context, String key){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  // Removes whatever entry the caller names, so any key in the shared file, fixed or
		  // per-user, can be deleted here.
		  editor.remove(key);
		  editor.apply();
	  }
	  
	  //是否使用sdk中的微信登录
	  public static void setIsUseWxSdk(Context context, String key){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Stored as a string under "ISUSEWXSDK".
			editor.putString("ISUSEWXSDK", key);
			editor.apply();  
	  }
	  public static String getIsUseWxSdk(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to the string "1", so callers compare strings, not ints.
		    return settings.getString("ISUSEWXSDK", "1");
	  }
	  
	  //记录下选择的 登录方式
	  public static void setSelectLoginTypeNum_firstkind(Context context, String key){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
  				
			// The first and second kind selections use separate keys and can be set independently.
			editor.putString("SELECTLOGINTYPENUM_FIRSTKIND", key);
			editor.apply(); 
	  }
	  public static String getSelectLoginTypeNum_firstkind(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getString("SELECTLOGINTYPENUM_FIRSTKIND", "");
	  }
	  
	  //记录下选择的 登录方式
	  public static void setSelectLoginTypeNum_secondkind(Context context, String key){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Stored under "SELECTLOGINTYPENUM_SECONDKIND"; the getter returns "" when unset.
			editor.putString("SELECTLOGINTYPENUM_SECONDKIND", key);
			editor.apply(); 
	  }
	  public static String getSelectLoginTypeNum_secondkind(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getString("SELECTLOGINTYPENUM_SECONDKIND", "");
	  }
	  
	  //是否新版本第一次启动
	  public static void setIsFirstLaunchNewVer(Context context, boolean flag){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Boolean under "ISFIRSTLAUNCHNEWVER".
			editor.putBoolean("ISFIRSTLAUNCHNEWVER", flag);
			editor.apply(); 
	  }
	  
	  public static boolean getIsFirstLaunchNewVer(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to true, so it reads as a first launch until false has been stored.
		    return settings.getBoolean("ISFIRSTLAUNCHNEWVER", true);
	  }
	  
	  //保存老用户的登录信息
	  public static void setOldVersionUsernameAndPsw(Context context, String keyName, String keyPsw){
		  
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  SharedPreferences.Editor edit = settings.edit();
		  // The caller supplies the key and the value, so this writes any entry of the shared
		  // file, like setHisUsernamePsw.
		  edit.putString(keyName, keyPsw);
		  edit.apply();
	  }
	  
	  public static String getOldVersionUsername(Context context, String key){
		  
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		  // Reads any caller-named key with "" as default, the read side of
		  // setOldVersionUsernameAndPsw.
		  return settings.getString(key, "");
	  }
	  
	  //标记换号点击登陆
	  public static void setIsDoChangeAccount(Context context, boolean isChange){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Boolean under "ISDOCHANGEACCOUNT"; getter default false.
			editor.putBoolean("ISDOCHANGEACCOUNT", isChange);
			editor.apply(); 
	  }
	  
	  public static boolean getIsDoChangeAccount(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getBoolean("ISDOCHANGEACCOUNT", false);
	  }
	  
	  public static void setIsDoShowAlert(Context context, boolean isDoShowAlert){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Boolean under "ISDOSHOWALERT".
			editor.putBoolean("ISDOSHOWALERT", isDoShowAlert);
			editor.apply(); 
	  }
	  
	  public static boolean getIsDoShowAlert(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    // Defaults to true, so the alert counts as enabled until false is stored.
		    return settings.getBoolean("ISDOSHOWALERT", true);
	  }
	  
	  
	  public static void setIsFromSdkInit(Context context, boolean isFromSdkInit){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Boolean under "ISFROMSDKINIT"; getter default false.
			editor.putBoolean("ISFROMSDKINIT", isFromSdkInit);
			editor.apply(); 
	  }
	  public static boolean getIsFromSdkInit(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getBoolean("ISFROMSDKINIT", false);
	  }

	public static void setGamePublishChannel(Context context, int channel) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored as an int under "GAMEPUBLISHCHANNEL".
		editor.putInt("GAMEPUBLISHCHANNEL", channel);
		editor.apply();
	}

	public static String getGamePublishChannel(Context context) { return ""; }

	public static String getActiveUniqueId(Context context) {     //激活ID
		return "";
	}

	public static void setActiveUniqueId(Context context, String uniqueId) throws Exception { }

	public static String getTouristUniqueId(Context context) {     //游客UniqueId
		return "";
	}

	public static void setTouristUniqueId(Context context, String uniqueId) throws Exception { }

	public static void setDataeyeId(Context context, String dataeyeid) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Written under "DATAEYEID", the key getDataeyeId reads.
		editor.putString("DATAEYEID", dataeyeid);
		editor.apply();
	}

	public static void setDataeyeAd(Context context, String dataeyeAd) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored under "DATAEYEAD"; getDataeyeAd returns "" when unset.
		editor.putString("DATAEYEAD", dataeyeAd);
		editor.apply();
	}

	public static String getDataeyeAd(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("DATAEYEAD", "");
	}
	
	/**************************************************/
	  /**
	   * Parse a URL query string into a key-value bundle.
	   * 
	   * @param s
	   *            the query string to parse
	   * @return a dictionary bundle of keys and values
	   */
	  public static Bundle decodeUrl(String s) {
	    // Returns an empty bundle for null input, so callers never get null back.
	    Bundle params = new Bundle();
	    if (s != null) {
	      // Pairs are split on "&" only, so ";" separators are not recognised.
	      String array[] = s.split("&");
	      for (String parameter : array) {
	        // A pair must split into exactly two pieces: "a=1" gives a to "1", "k=v=w" splits into
	        // three and is dropped, and "k=" splits into one piece (trailing empty strings are
	        // removed) and is dropped.
	        String v[] = parameter.split("=");
	        if (v.length == 2) {
	          // Both name and value are URL-decoded, for example "b=x%20y" gives key b with value
	          // "x y"; a repeated name keeps the last value.
	          params.putString(URLDecoder.decode(v[0]), URLDecoder.decode(v[1]));
	        }
	      }
	    }
	    return params;
	  }

	  public static String encodeUrl(Bundle parameters) {
		    // A null bundle gives "", which openUrl then appends after "?" for a GET request.
		    if (parameters == null) {
		      return "";
		    }
		    StringBuilder sb = new StringBuilder();
		    boolean first = true;
		    // Pairs come out in the order the bundle's key set iterates.
		    for (String key : parameters.keySet()) {
		      // Only String values are encoded; ints, byte arrays and other types are skipped
		      // silently.
		      if (parameters.get(key) instanceof String) {
		        // The flag puts "&" before every pair except the first written one, so skipped
		        // keys leave no stray separator.
		        if (first)
		          first = false;
		        else
		          sb.append("&");
		        // URLEncoder turns a space into "+", for example key b with value "x y" gives
		        // "b=x+y"; a bundle of a to "1", n to 5 and b to "x y" gives "a=1&b=x+y".
		        sb.append(URLEncoder.encode(key) + "=" + URLEncoder.encode(parameters.getString(key)));
		      }
		    }
		    return sb.toString();
		  }
	  
	  /**
	   * Parse a URL query and fragment parameters into a key-value bundle.
	   * 
	   * @param url
	   *            the URL to parse
	   * @return a dictionary bundle of keys and values
	   */
	  public static Bundle parseUrl(String url) {
	    // Turns the "fgwanhttp" prefix into "http" so java.net.URL accepts the scheme; url must
	    // not be null, since replace is called on it.
	    url = url.replace("fgwanhttp", "http");
	    try {
	      URL u = new URL(url);
	      // A URL without a query makes getQuery return null, which decodeUrl turns into an empty
	      // bundle.
	      Bundle b = decodeUrl(u.getQuery());
	      // Fragment parameters are added after the query ones, so a name present in both ends up
	      // with the fragment's value.
	      b.putAll(decodeUrl(u.getRef()));
	      return b;
	    } catch (MalformedURLException e) {
	      // An unparseable URL gives an empty bundle instead of an exception.
	      return new Bundle();
	    }
	  }
	  
	  public static String md5(String string) {
		    // Null input gives "" rather than the hash of anything.
		    if (string == null) {
		      return "";
		    }
		    // Non-null input is passed to Md5, which produces a 32-character lowercase hex string.
		    return Md5(string);
		  }
	  
	  /**
	   * @param s
	   *            输入字符串
	   * @return String MD5加密后字符
	   */
	  public static String Md5(String s) {
	    MessageDigest digest;
	    try {
	      // The string is hashed as UTF-8 bytes, so the same text gives the same hash whatever the
	      // platform's default charset is.
	      digest = MessageDigest.getInstance("MD5");
	      digest.update(s.getBytes("UTF-8"));
	    } catch (NoSuchAlgorithmException e) {
	      // Both checked exceptions are rethrown unchecked because the platform is required to
	      // provide MD5 and UTF-8, so callers need no try block.
	      throw new RuntimeException("Huh, MD5 should be supported?", e);
	    } catch (UnsupportedEncodingException e) {
	      throw new RuntimeException("Huh, UTF-8 should be supported?", e);
	    }
	    // An MD5 digest is 16 bytes, so the builder below is sized for exactly 32 characters.
	    byte messageDigest[] = digest.digest();
	    StringBuilder hexString = new StringBuilder(2 * messageDigest.length);
	    for (byte digestByte : messageDigest) {
	      // 透过位与运算，保证转换结果中有两位十六进制数
	      int uintValue = digestByte & 0xFF;
	      // Masking with 0xFF turns a negative byte into its 0 to 255 value; toHexString omits
	      // leading zeros, so values below 16 get a "0" first, for example byte 10 gives "0a" and
	      // byte -1 gives "ff".
	      if (uintValue < 0x10) {
	        hexString.append("0");
	      }
	      hexString.append(Integer.toHexString(uintValue));
	    }
	    return hexString.toString();
	  }
	  
	  /*
	   * Send an HTTP request (GET, or multipart POST otherwise) and return the response body.
	   */
	  public static String openUrl(String url, String method, Bundle params) throws MalformedURLException, IOException {
	    String ret = "";
	    // For GET the parameters go into the query string and no body is written; a null bundle
	    // leaves a trailing "?".
	    if (method.equalsIgnoreCase("GET")) {
	      url = url + "?" + encodeUrl(params);
	    }
	    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
	    // Adds a fixed suffix to the platform's http.agent property; if that property is unset the
	    // header starts with "null".
	    conn.setRequestProperty("User-Agent", System.getProperties().getProperty("http.agent") + " FGWANAndroidSDK");

	    // Every method other than GET is sent as a multipart POST, and the original method name
	    // travels as a form field instead.
	    if (!method.equalsIgnoreCase("GET")) {
	      Bundle dataparams = new Bundle();
	      // params must not be null on this path; byte array values are copied aside to be sent as
	      // file parts after the text parts.
	      for (String key : params.keySet()) {
	        Object parameter = params.get(key);
	        if (parameter instanceof byte[]) {
	          dataparams.putByteArray(key, (byte[]) parameter);
	        }
	      }
	      // The "method" field is added to the caller's bundle itself, so the caller sees the
	      // change after the call; an existing "method" entry is kept.
	      if (!params.containsKey("method")) {
	        params.putString("method", method);
	      }
	      conn.setRequestMethod("POST");
	      conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + MULTIPART_FORM_DATA_BOUNDARY);
	      conn.setDoOutput(true);
	      conn.setDoInput(true);
	      conn.setRequestProperty("Connection", "Keep-Alive");
	      // The text fields are encoded only after "method" has been added, so that field is part
	      // of the body.
	      conn.connect();
	      OutputStream os = new BufferedOutputStream(conn.getOutputStream());

	      // The opening boundary line comes first, then each text part, and each part ends with
	      // its own boundary line from encodePostBody.
	      os.write(("--" + MULTIPART_FORM_DATA_BOUNDARY + "\r\n").getBytes());
	      // Strings are converted with the platform default charset here, not UTF-8.
	      os.write(encodePostBody(params, MULTIPART_FORM_DATA_BOUNDARY).getBytes());
	      os.write(("\r\n" + "--" + MULTIPART_FORM_DATA_BOUNDARY + "\r\n").getBytes());

	      if (!dataparams.isEmpty()) {
	        for (String key : dataparams.keySet()) {
	          // Each byte array part uses its bundle key as the file name and has no name
	          // attribute.
	          os.write(("Content-Disposition: form-data; filename=\"" + key + "\"\r\n").getBytes());
	          os.write(("Content-Type: content/unknown" + "\r\n" + "\r\n").getBytes());
	          os.write(dataparams.getByteArray(key));
	          // Every file part is followed by another boundary line.
	          os.write(("\r\n" + "--" + MULTIPART_FORM_DATA_BOUNDARY + "\r\n").getBytes());
	        }
	      }
	      os.flush();
	      // The output stream must be closed before the response is read below.
	      os.close();
	    }

	    try {
	      // getInputStream throws FileNotFoundException for some error statuses such as 404; the
	      // error body is then returned as if it were a success body, so callers must check its
	      // content.
	      ret = read(conn.getInputStream());
	    } catch (FileNotFoundException e) {
	      ret = read(conn.getErrorStream());
	    } finally {
	      // The connection is released whether reading succeeds or throws.
	      conn.disconnect();
	    }
	    return ret;
	  }

	  /**
	   * Lines are joined without separators, so a body "a\nb" comes back as "ab"; bytes are
	   * decoded with the platform default charset.
	   */
	  private static String read(InputStream in) throws IOException {
	    StringBuilder sb = new StringBuilder();
	    BufferedReader r = new BufferedReader(new InputStreamReader(in), 1000);
	    for (String line = r.readLine(); line != null; line = r.readLine()) {
	      sb.append(line);
	    }
	    // Closes the stream given in; openUrl then disconnects the connection itself.
	    in.close();
	    return sb.toString();
	  }

	  public static String encodePostBody(Bundle parameters, String boundary) {
	    // A null bundle gives "", so only the opening and closing boundary lines reach the body.
	    if (parameters == null) {
	      return "";
	    }
	    StringBuilder sb = new StringBuilder();

	    for (String key : parameters.keySet()) {
	      Object parameter = parameters.get(key);
	      // Non-String values are skipped; openUrl sends byte arrays separately as file parts.
	      if (!(parameter instanceof String)) {
	        continue;
	      }
	      // Each text field becomes a header line, a blank line and then the raw value, which is
	      // not escaped.
	      sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + parameter);
	      // Closing every field with a boundary line lets openUrl append the next section without
	      // a separator of its own.
	      sb.append("\r\n" + "--" + boundary + "\r\n");
	    }
	    return sb.toString();
	  }
	  
	  //获取型号
	  public static String getModel() {
		  
		// Device model string from the build properties.
		return Build.MODEL;
	  }
	  
	  //获取分辨率
	  public static String getWH(Activity context) {
		  
		  // Needs an Activity because the size comes from its WindowManager's default display.
		  Display display = context.getWindowManager().getDefaultDisplay();

		  // Joins width and height with "x", for example 1080 and 1920 give "1080x1920", in the
		  // current orientation.
		  return display.getWidth()+"x"+display.getHeight();
	  }
	  
	  //IMEI
	  public static String getIMEI(Context context) {
		  
		  return "";
	  }
	  //IMSI
	  public static String getIMSI(Context context) {
		  
		  return "";
	  }
	  //sim
	  private static String getSIM(Context context) {
		  
		  // Asks the telephony service for the SIM serial number.
		  TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		  String strSIM = "";
		  // A null serial gives "", so the result is never null.
		  if(telephonyManager.getSimSerialNumber() != null) {
			  strSIM = telephonyManager.getSimSerialNumber();
		  } else {
			  return "";
		  }
		  
		  return strSIM;
	  }
	  
	  private static String getSerial(Context context) {
		  
		  // Both helpers return "" in this class, so the IMSI check fails and the SIM branch
		  // decides the result.
		  String strIMEI = getIMEI(context);
		  String strIMSI = getIMSI(context);  
		  String strSerial = "";
		  
		  // When an IMSI is present the serial is IMEI plus IMSI and the SIM is never queried.
		  if(!strIMSI.equals("")) {
			  
			  return (strIMEI + strIMSI);
			  
		  } else {
			  String strSIM = getSIM(context);
			  // Otherwise the SIM serial is appended to the IMEI; an empty SIM serial leaves the
			  // result "".
			  if(!strSIM.equals("")) {
				  strSerial = strIMEI + strSIM;
			  }
		  }
		  
		  return strSerial;
	  }
	  
	  //sdk 版本号
	  public static String getSdkVersion(Context context) {

		  return "217";
	  }
	  
	  //系统版本
	  public static String getOsVersion() {
		  
		  // Returns the API level as a string from the legacy Build.VERSION.SDK field.
		  return Build.VERSION.SDK;
	  }
	  
	  //联网方式
	  public static String getNetworkType(Context context) {
	        //返回没网络的类型
	        String netType = "";
	        try {
	            // 获取手机的连接服务管理器，这里是连接管理器类
	            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	            //获取网络的状态信息
	            NetworkInfo info = cm.getActiveNetworkInfo();
	            // No active network gives "".
	            if (info == null) {
	                netType = "";
	                return netType;
	            } else {
	                //判断是否有网
	                int nType = info.getType();
	                // On mobile data the lowercased extra info from NetworkInfo is used, and "" if
	                // it has none.
	                if (nType == ConnectivityManager.TYPE_MOBILE) {//使用的数据流量
	                    String extraInfo = info.getExtraInfo();//获取网络的接入点：cmwap(中国移动wap网络)或cmnet(中国移动net网络)
	                    if (extraInfo != null && !extraInfo.equals("")) {
	                        netType = extraInfo.toLowerCase();
	                    }
	                } else if (nType == ConnectivityManager.TYPE_WIFI) {
	                    netType = "wifi";
	                }
	            }
	        } catch (Exception e) {
	            // Any failure, such as a missing service, is printed and "" is returned.
	            e.printStackTrace();
	        }
	        return netType;
	    }
	  
	  
	  //判断是否为第一次启动
	  public static boolean isfirst(Context context) {
		  boolean isFirst = false;  
	      // Uses its own "first_launch" file, independent of the IsFirst key in the shared file.
	      SharedPreferences sp = context.getSharedPreferences("first_launch", Context.MODE_PRIVATE);  
	      // Absent means first launch, so the first call ever returns true.
	      isFirst = sp.getBoolean("first", true);  
	      // The flag is cleared on that first call, so every later call returns false even within
	      // the same session.
	      if (isFirst) {  
	          SharedPreferences.Editor editor = sp.edit();  
	          editor.putBoolean("first", false);  
	          editor.apply();  
	      }  
	      return isFirst; 
	  }

	public static void setDeviceId(Context context) throws Exception { }

	public static void setNewDeviceId(Context context) throws Exception{ }
	
	public static String getNewDeviceId(Context context) {
		// Null context is logged and null returned; every other path returns a non-null string.
		if(context == null) {
			Log.e("====", "getNewDeviceId context null");
			return null;
		} else {
			SharedPreferences sp = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			String newDeviceId = sp.getString("newdeviceid", "");
			// A non-empty stored id is returned at once without touching storage; the value is
			// read a second time here.
			if(!TextUtils.isEmpty(newDeviceId)) {
				return sp.getString("newdeviceid", "");
			} else {
				FileInputStream fin = null;
				try {
					
					// Otherwise the file newdeviceid.txt under getLogRootPath is tried, which may
					// also create that directory.
					String sdRootPath = getLogRootPath(context);
					StringBuffer txtPath = new StringBuffer();
					txtPath.append(sdRootPath).append(File.separator)
							.append("newdeviceid.txt");
					File txtFile = new File(txtPath.toString());
					
					if(txtFile.exists()) {
						fin = new FileInputStream(txtFile);
						// available() is taken as the file length and one read call fills the
						// buffer, which is enough for a small local file.
						int length = fin.available();

						byte [] buffer = new byte[length];  
						fin.read(buffer, 0, length);     
						// Bytes are decoded with the platform default charset and returned as is,
						// including any trailing newline.
						String res = new String(buffer);
						if(!TextUtils.isEmpty(res)) {
							return res;
						}
					}  
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						// The stream is closed only if it was opened, that is only when the file
						// existed.
						if(fin != null) {
							fin.close();
						}						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// "0000" is returned when neither preferences nor the file yield a non-empty id.
				return "0000";
			}  
			
		}
	}
	
	/**
	 * 获取app版本
	 * @param context
	 * @return
	 */
	 public static int getVersionCode(Context context) {	//获取版本号	      
	      int versionCode = 0;	      
	      try {           
	          // Reads this package's versionCode; if the package cannot be found, 0 is returned.
	          versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;       
	      } catch (PackageManager.NameNotFoundException e) {             
	          e.printStackTrace();       
	      }	      
	      return versionCode;   
	  }
	 

	  /**
	   * add 加入等待框
	   * @param mContext
	   */
	 	public static void showWaitDialog(Context mContext) {
	 		// An AlertDialog needs a window, so mContext has to be an Activity; the message is a
	 		// fixed placeholder text.
	 		AlertDialog alertDialog = new AlertDialog.Builder(mContext).setMessage("对话框的内容").create();
	 		alertDialog.show();
	 		// Replaces any earlier reference without dismissing it, so only the latest dialog can
	 		// be closed by dismissWaitDialog.
	 		dialog = alertDialog;
	 	}
	 	
	 	public static void dismissWaitDialog() {
	 		// Does nothing if showWaitDialog has never run; the field keeps the dialog after
	 		// dismissal, so a second call dismisses it again.
	 		if(dialog != null) {
	 			dialog.dismiss();
	 		}
	 	}
		//判断是否在前台
		public static boolean isAppOnForeground(Context context) { 
		      // Uses the application context so the given context's lifecycle does not matter.
		      ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE); 
		      String packageName = context.getApplicationContext().getPackageName(); 
		      List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses(); 
		      
		      // A null process list is treated as not in the foreground.
		      if (appProcesses == null) {
		    	  
		          return false; 
		      } 
		      
		      for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) { 

		          // Only the process named after the package counts, so a secondary process ending
		          // in ":name" is never matched here.
		          if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) { 
		              return true; 
		          } 
		      } 
		      
		      return false; 
		 }

		  public static boolean isServiceWork(Context mContext, String serviceName) {
				    return true;
				}
		
		// json换zip
		public static String getJson2ZipString(String Str) {
			// Returns the input unchanged and maps null or empty to "", so the result is never
			// null.
			return TextUtils.isEmpty(Str) ? "" : Str;
		}
		
		//zip换json
		public static String getZipString2Json(String zipStr) {
			// Same pass-through as getJson2ZipString: null or empty gives "", anything else comes
			// back as is.
			return TextUtils.isEmpty(zipStr) ? "" : zipStr;
		}
		
		/**
		 * SD卡是否存在或者移除
		 * 
		 * @return
		 */
		private static boolean isSDCardAvaiable() {
			// External storage counts as usable when it is mounted or when it is not removable,
			// even if it is not mounted.
			String externalStorageState = Environment.getExternalStorageState();
			if (externalStorageState.equals(Environment.MEDIA_MOUNTED)
					|| !Environment.isExternalStorageRemovable()) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * 获得日志存放的根目录
		 * 
		 * @return path
		 * @throws Exception
		 */
		private static String getLogRootPath(Context context) throws Exception {
			// Root comes from getSDPath, so it is external storage when usable and the app's files
			// directory otherwise.
			String sdRootPath = getSDPath(context); // SD卡根目录
			StringBuffer sdPath = new StringBuffer();
			// Path shape is <root>/<package name>/sdk_devid, with the platform separator between
			// parts.
			sdPath.append(sdRootPath).append(File.separator)
					.append(context.getPackageName()).append(File.separator)
					.append("sdk_devid");

			String sdRoot = sdPath.toString();
			File file = new File(sdRoot);
			// Creates the directory tree when it is missing; the mkdirs result is ignored, so the
			// path is returned even if creation failed.
			if (!file.exists() || file.getAbsoluteFile() == null) {
				file.mkdirs();
			}
			return sdRoot;
		}
		
		/**
		 * 获得SD卡根路径
		 * 
		 * @return
		 * @throws Exception
		 */
		private static String getSDPath(Context context) throws Exception {
			File sdFile = null;
			// The public external storage root is chosen when isSDCardAvaiable is true, otherwise
			// the app's private files directory.
			if (isSDCardAvaiable()) {
				sdFile = Environment.getExternalStorageDirectory();
			} else {
				sdFile = context.getFilesDir();
			}
			// A null directory or empty path falls back to the literal "/sdcard".
			if (sdFile == null || TextUtils.isEmpty(sdFile.getPath())) {
				return "/sdcard";
			}
			return sdFile.getPath();
		}

	  //设置是否显示余额充值
	  public static void setIsBalanceRecharge(Context context, int isBalance){
		  SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Int flag under "ISBALANCERECHARGE"; getter default 0.
			editor.putInt("ISBALANCERECHARGE", isBalance);
			editor.apply(); 
	  }
	  
	  public static int getIsBalanceRecharge(Context context){
		  
		    SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		    return settings.getInt("ISBALANCERECHARGE", 0);
	  }

	//保存版本号
	public static void setCurVersionCode(Context context, int curVersionCode){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Stored under "CURVERSIONCODE", separate from getVersionCode, which reads the installed
		// package.
		editor.putInt("CURVERSIONCODE", curVersionCode);
		editor.apply();
	}

	public static int getCurVersionCode(Context context){

		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to 0 when no code has been saved.
		return settings.getInt("CURVERSIONCODE", 0);
	}

	//设置是否使用SDK  -1：未设置
	public static void setGameUseSdk(Context context, int gameuserSdk) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("GAMEUSESDK", gameuserSdk);
		editor.apply();
	}

	public static int getGameUseSdk(Context context) {
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to -1.
		return settings.getInt("GAMEUSESDK", -1);
	}

	//渠道appId
	public static void setChannelAppid(Context context, String appid){

		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Channel appid is kept apart from the APPID key used by setAppid.
		editor.putString("CHANNELAPPID", appid);
		editor.apply();
	}

	public static String getChannelAppid(Context context) {

		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("CHANNELAPPID", "");
	}

	//渠道appKey
	public static void setChannelAppKey(Context context, String appKey){

		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Channel app key has its own key, separate from the short "ak" used by setAppkey.
		editor.putString("CHANNELAPPKEY", appKey);
		editor.apply();
	}

	public static String getChannelAppKey(Context context) {

		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("CHANNELAPPKEY", "");
	}

	//设置横屏或者竖屏
	public static void setIsLandscape(Context context, int islandscape){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Int under "ISLANDSCAPE".
		editor.putInt("ISLANDSCAPE", islandscape);
		editor.apply();
	}

	public static int getIsLandscape(Context context) {

		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to 1 when nothing has been stored.
		return settings.getInt("ISLANDSCAPE", 1);
	}

	//判断进程是否在运行
	public static boolean isProessRunning(Context context, String processName) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The loop checks every process and does not stop at the first match; the result is true
		// if any process has exactly that name.
		for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
			if (info.processName.equals(processName)) {
				isRunning = true;
			}
		}
		return isRunning;
	}

	//是否安装了微信
	public static boolean isWeixinClientAvilible(Context context) {
		// Scans every package visible to this app and compares each name with the literal below.
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				// Exact, case-sensitive package name match; the first hit returns true.
				if (packageInfos.get(i).packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	//是否安装了QQ
	public static boolean isQQClientAvilible(Context context) {
		// Same scan as isWeixinClientAvilible with a different literal package name.
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				if (packageInfos.get(i).packageName.equals("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		return false;
	}

	//根据名称获取资源id
	public static int getIdByName(String name, String defType, String defPackage, Context context) {
		// getIdentifier returns 0 when no resource with that name, type and package exists.
		return context.getResources().getIdentifier(name, defType, defPackage);
	}

	public static void setIsDebug(Context context, boolean isDebug){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Boolean under "ISDEBUG"; getter default false.
		editor.putBoolean("ISDEBUG", isDebug);
		editor.apply();
	}

	public static boolean getIsDebug(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("ISDEBUG", false);
	}

	//读取assets中的配置文件，失败时返回null
	public static Properties readPropertites(Context context, String fileName) {
		Properties properties;
		// try-with-resources closes the asset stream on success and on failure.
		try (InputStream in = context.getResources().getAssets().open(fileName)) {
			properties = new Properties();
			// Properties.load from a stream reads ISO-8859-1, so other characters need unicode
			// escapes in the asset.
			properties.load(in);
		} catch (IOException e) {
			// A missing or unreadable asset gives null, so callers must check for it.
			properties = null;
		}
		return properties;
	}

	public static String getAppVersion(Context context) {
		// Turns the int from getVersionCode into a string, for example 0 becomes "0" when the
		// package lookup fails.
		return "" + getVersionCode(context);
	}

	public static void doAppHttpClientPost(String url, Handler handler) {
		Log.e("Error0001", "修改错误警告 " + url);
	}

	public static void setIsOtherSdkDoShowTouristAlert(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Boolean under "ISOTHERSDKDOSHOWTOURISTALERT".
		editor.putBoolean("ISOTHERSDKDOSHOWTOURISTALERT", flag);
		editor.apply();
	}

	public static boolean getIsOtherSdkDoShowTouristAlert(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to true.
		return settings.getBoolean("ISOTHERSDKDOSHOWTOURISTALERT", true);
	}

	public static void setYsdkUserLoginType(Context context, String loginType){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The login type, nickname, gender and picture below are separate string keys, each
		// defaulting to "".
		editor.putString("YSDKUSERLOGINTYPE", loginType);
		editor.apply();
	}

	public static String getYsdkUserLoginType(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("YSDKUSERLOGINTYPE", "");
	}

	public static void setYsdkUserNickName(Context context, String nickName){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("YSDKUSERNICKNAME", nickName);
		editor.apply();
	}

	public static String getYsdkUserNickName(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("YSDKUSERNICKNAME", "");
	}

	public static void setYsdkUserGender(Context context, String gender){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("YSDKUSERGENDER", gender);
		editor.apply();
	}

	public static String getYsdkUserGender(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("YSDKUSERGENDER", "");
	}

	public static void setYsdkUserPictureMiddle(Context context, String picture){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("YSDKUSERPICTUREMIDDLE", picture);
		editor.apply();
	}

	public static String getYsdkUserPictureMiddle(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("YSDKUSERPICTUREMIDDLE", "");
	}

	public static void setIsTestdemoDebug(Context context, boolean isDebug){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Kept apart from "ISDEBUG", so the two debug flags can differ; default false.
		editor.putBoolean("ISTESTDEMODEBUG", isDebug);
		editor.apply();
	}

	public static boolean getIsTestdemoDebug(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("ISTESTDEMODEBUG", false);
	}

	//px 转 dp
	public static int px2dp(Context context, float pxValue) {
		// Divides by screen density and adds 0.5 before truncating, which rounds positive values
		// to the nearest int: 45 px at density 2.0 gives 22.5 + 0.5 = 23.
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void setIsSettingActivityFromMoveView(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Boolean under "ISSETTINGACTIVITYFROMMOVEVIEW"; default false.
		editor.putBoolean("ISSETTINGACTIVITYFROMMOVEVIEW", flag);
		editor.apply();
	}

	public static boolean getIsSettingActivityFromMoveView(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("ISSETTINGACTIVITYFROMMOVEVIEW", false);
	}

	public static void setIsSetRecommendVisibleOnSettingPage(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISSETRECOMMENDVISIBLEONSETTINGPAGE"; default 0.
		editor.putInt("ISSETRECOMMENDVISIBLEONSETTINGPAGE", flag);
		editor.apply();
	}

	public static int getIsSetRecommendVisibleOnSettingPage(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISSETRECOMMENDVISIBLEONSETTINGPAGE", 0);
	}

	public static void setHasAlipay(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("HASALIPAY", flag);
		editor.apply();
	}

	public static int getHasAlipay(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to 1, unlike the neighbouring int flags.
		return settings.getInt("HASALIPAY", 1);
	}

	public static void setDoOpenTxLive(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The int flags below each default to 0 unless a getter says otherwise.
		editor.putInt("DOOPENTXLIVE", flag);
		editor.apply();
	}

	public static int getDoOpenTxLive(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("DOOPENTXLIVE", 0);
	}

	public static void setFloatViewDoShow(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("FLOATVIEWDOSHOW", flag);
		editor.apply();
	}

	public static boolean getFloatViewDoShow(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to true, so the float view counts as shown until false is stored.
		return settings.getBoolean("FLOATVIEWDOSHOW", true);
	}

	public static void setDoOpenKefu(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("DOOPENKEFU", flag);
		editor.apply();
	}

	public static int getDoOpenKefu(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("DOOPENKEFU", 0);
	}

	public static void setDoOpenVoice(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("DOOPENVOICE", flag);
		editor.apply();
	}

	public static int getDoOpenVoice(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("DOOPENVOICE", 0);
	}

	public static void setBaseUrlMode(Context context, int mode){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int mode under "BASEURLMODE"; default 0.
		editor.putInt("BASEURLMODE", mode);
		editor.apply();
	}

	public static int getBaseUrlMode(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("BASEURLMODE", 0);
	}

	public static void setIsDoAppUpdate(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISDOAPPUPDATE", flag);
		editor.apply();
	}

	public static int getIsDoAppUpdate(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISDOAPPUPDATE", 0);
	}

	public static void setIsDoYsdkWxCallback(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISDOYSDKWXCALLBACK", flag);
		editor.apply();
	}

	public static int getIsDoYsdkWxCallback(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISDOYSDKWXCALLBACK", 0);
	}

	public static void setIsDoOpenDataRecord(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISDOOPENDATARECORD", flag);
		editor.apply();
	}

	public static int getIsDoOpenDataRecord(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISDOOPENDATARECORD", 0);
	}

	public static void setDataRecordTrackingAppid(Context context, String appid){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored under "TRACKINGID", a key that differs from the method name.
		editor.putString("TRACKINGID", appid);
		editor.apply();
	}

	public static String getDataRecordTrackingAppid(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Returns "" when no tracking appid is stored.
		return settings.getString("TRACKINGID", "");
	}

	public static void setIsDoOpenLogUpload(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISDOOPENLOGUPLOAD", flag);
		editor.apply();
	}

	public static int getIsDoOpenLogUpload(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISDOOPENLOGUPLOAD", 0);
	}

	//获取当前进程对应的启动Activity类名
	public static String getLauncherActName(Activity activity) {
		// The process name is found by matching this process's pid in the running process list.
		int myPid = android.os.Process.myPid();
		String processName = null;
		ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// Every entry is checked and the last pid match is kept; only one entry has this pid.
		for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
			if (info.pid == myPid) {
				processName = info.processName;
			}
		}
		// Asks the package manager for every activity that handles MAIN with the LAUNCHER
		// category, across all visible packages.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
		for (int i = 0; i < resolveInfos.size(); i++) {
			String name = resolveInfos.get(i).activityInfo.name;
			// Returns the first launcher activity whose package equals this process's name, so
			// only the main process, named after the package, finds its own activity.
			if (processName.equals(resolveInfos.get(i).activityInfo.packageName)) {
				return name;
			}
		}
		// "" means no launcher activity belongs to the current process name.
		return "";
	}

	public static void setMainActName(Context context, String name){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored under "MAINACTNAME" and returned by getMainActName, "" when unset.
		editor.putString("MAINACTNAME", name);
		editor.apply();
	}

	public static String getMainActName(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("MAINACTNAME", "");
	}

	public static void setIsDoPortrait(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISDOPORTRAIT", separate from "ISLANDSCAPE", so both can be set at once.
		editor.putInt("ISDOPORTRAIT", flag);
		editor.apply();
	}

	public static int getIsDoPortrait(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISDOPORTRAIT", 0);
	}

	public static void setYsdkLastLoginType(Context context, int type){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "YSDKLASTLOGINTYPE", separate from the string "YSDKUSERLOGINTYPE".
		editor.putInt("YSDKLASTLOGINTYPE", type);
		editor.apply();
	}

	public static int getYsdkLastLoginType(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("YSDKLASTLOGINTYPE", 0);
	}

	public static void setIsNextDayLogin(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISNEXTDAYLOGIN"; default 0.
		editor.putInt("ISNEXTDAYLOGIN", flag);
		editor.apply();
	}

	public static int getIsNextDayLogin(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISNEXTDAYLOGIN", 0);
	}

	public static void setIsOpenJrttData(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISOPENJRTTDATA"; default 0.
		editor.putInt("ISOPENJRTTDATA", flag);
		editor.apply();
	}

	public static int getIsOpenJrttData(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISOPENJRTTDATA", 0);
	}

	public static void setJrttAppid(Context context, String appid){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The appid, app name and channel below are separate string keys.
		editor.putString("JRTT_APPID", appid);
		editor.apply();
	}

	public static String getJrttAppid(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("JRTT_APPID", "");
	}

	public static void setJrttAppname(Context context, String appname){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("JRTT_APPNAME", appname);
		editor.apply();
	}

	public static String getJrttAppname(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to "demo" rather than "".
		return settings.getString("JRTT_APPNAME", "demo");
	}

	public static void setJrttAppChannel(Context context, String channel){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("JRTT_APPCHANNEL", channel);
		editor.apply();
	}

	public static String getJrttAppChannel(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("JRTT_APPCHANNEL", "");
	}

	public static void setIsOpenChannelGameTouristLogin(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISOPENCHANNELGAMETOURISTLOGIN", flag);
		editor.apply();
	}

	public static int getIsOpenChannelGameTouristLogin(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISOPENCHANNELGAMETOURISTLOGIN", 0);
	}

	public static void setPhoneAuthAppId(String appId){
		// Takes its context from GameApplication.getContext() instead of a parameter, so it works
		// only where that call yields a context.
		SharedPreferences settings = GameApplication.getContext().getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("phoneAuthAppId", appId);
		editor.apply();
	}

	public static String getPhoneAuthAppId(){
		// Returns "" until setPhoneAuthAppId has stored a value.
		SharedPreferences settings = GameApplication.getContext().getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("phoneAuthAppId", "");
	}

	public static void setJPUSH_Appkey(Context context, String appkey){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored under "PUSH_JPUSH_APPKEY"; "" when unset.
		editor.putString("PUSH_JPUSH_APPKEY", appkey);
		editor.apply();
	}

	public static String getJPUSH_Appkey(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("PUSH_JPUSH_APPKEY", "");
	}

	public static void setPush_UMENG_Appsecret(Context context, String appsecret){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored under "PUSH_UMENG_APPSECRET"; "" when unset.
		editor.putString("PUSH_UMENG_APPSECRET", appsecret);
		editor.apply();
	}

	public static String getPush_UMENG_Appsecret(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("PUSH_UMENG_APPSECRET", "");
	}

	public static void setIsOnlineGame(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISONLINEGAME"; default 0.
		editor.putInt("ISONLINEGAME", flag);
		editor.apply();
	}

	public static int getIsOnlineGame(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISONLINEGAME", 0);
	}

	public static void setShowOnlineLogin_Account(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The four login option flags below each default to true, so every option reads as shown
		// until false is stored.
		editor.putBoolean("SHOWONLINELOGINACCOUNT", flag);
		editor.apply();
	}

	public static boolean getShowOnlineLogin_Account(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("SHOWONLINELOGINACCOUNT", true);
	}

	public static void setShowOnlineLogin_Quick(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SHOWONLINELOGINQUICK", flag);
		editor.apply();
	}

	public static boolean getShowOnlineLogin_Quick(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("SHOWONLINELOGINQUICK", true);
	}

	public static void setShowOnlineLogin_WX(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SHOWONLINELOGINWX", flag);
		editor.apply();
	}

	public static boolean getShowOnlineLogin_WX(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("SHOWONLINELOGINWX", true);
	}

	public static void setShowOnlineLogin_Phone(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SHOWONLINELOGINPHONE", flag);
		editor.apply();
	}

	public static boolean getShowOnlineLogin_Phone(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("SHOWONLINELOGINPHONE", true);
	}

	public static void setShowOnline_FloatView(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Defaults to false, unlike the login option flags above.
		editor.putBoolean("SHOWONLINEFLOATVIEW", flag);
		editor.apply();
	}

	public static boolean getShowOnline_FloatView(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("SHOWONLINEFLOATVIEW", false);
	}

	public static void setGetDataFromServer(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Boolean under "GETDATAFROMSERVER"; default false.
		editor.putBoolean("GETDATAFROMSERVER", flag);
		editor.apply();
	}

	public static boolean getGetDataFromServer(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getBoolean("GETDATAFROMSERVER", false);
	}

	public static void setOnline_login_refreshToken(Context context, String token){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Kept apart from the general token and the refresh token stored under "WXREFRESHTOKEN".
		editor.putString("ONLINEREFRESHTOKEN", token);
		editor.apply();
	}

	public static String getOnline_login_refreshToken(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("ONLINEREFRESHTOKEN", "");
	}

	public static void setOnline_login_type(Context context, String type){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// String login type under "ONLINELOGINTYPE"; "" when unset.
		editor.putString("ONLINELOGINTYPE", type);
		editor.apply();
	}

	public static String getOnline_login_type(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString("ONLINELOGINTYPE", "");
	}

	public static void setUserIsFirstLogin(Context context, boolean flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("USERISFIRSTLOGIN", flag);
		editor.apply();
	}

	public static boolean getUserIsFirstLogin(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to true, so a user counts as logging in for the first time until false is
		// stored.
		return settings.getBoolean("USERISFIRSTLOGIN", true);
	}

	public static void setIsNotLoginToPay(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISNOTLOGINTOPAY"; default 0.
		editor.putInt("ISNOTLOGINTOPAY", flag);
		editor.apply();
	}

	public static int getIsNotLoginToPay(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISNOTLOGINTOPAY", 0);
	}

	public static void setIsGameRealname(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISGAMEREALNAME"; default 0.
		editor.putInt("ISGAMEREALNAME", flag);
		editor.apply();
	}

	public static int getIsGameRealname(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISGAMEREALNAME", 0);
	}

	public static void setLastSelectLoginType(Context context, int type){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "LASTSELECTLOGINTYPE", separate from the two string selection keys.
		editor.putInt("LASTSELECTLOGINTYPE", type);
		editor.apply();
	}

	public static int getLastSelectLoginType(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("LASTSELECTLOGINTYPE", 0);
	}

	public static void setIsUseSdkLoginPage(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISUSESDKLOGINPAGE", flag);
		editor.apply();
	}

	public static int getIsUseSdkLoginPage(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Defaults to 1.
		return settings.getInt("ISUSESDKLOGINPAGE", 1);
	}

	public static void setIsUseDataeyeSdk(Context context, int flag){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "ISUSEDATAEYESDK"; default 0.
		editor.putInt("ISUSEDATAEYESDK", flag);
		editor.apply();
	}

	public static int getIsUseDataeyeSdk(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("ISUSEDATAEYESDK", 0);
	}

	public static void setPayType(Context context, int type){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Int under "PAYTYPE"; default 0.
		editor.putInt("PAYTYPE", type);
		editor.apply();
	}

	public static int getPayType(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getInt("PAYTYPE", 0);
	}

	public static void setQueryPayOrder(Context context, Set<String> orders){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The pending order set is stored as a whole, so adding one order means reading, copying,
		// changing and storing the set again.
		editor.putStringSet("QUERYPAYORDER", orders);
		editor.apply();
	}

	public static Set getQueryPayOrder(Context context){
		SharedPreferences settings = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		// Returns null, not an empty set, when nothing is stored, and the raw Set type leaves the
		// element type to the caller.
		return settings.getStringSet("QUERYPAYORDER", null);
	}

	public static void setYtAppKey(String appKey){
		// Uses GameApplication.getContext() like setPhoneAuthAppId instead of a passed-in context.
		SharedPreferences settings = GameApplication.getContext().getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(YT_APP_KEY, appKey);
		editor.apply();
	}

	public static String getYtAppKey(){
		SharedPreferences settings = GameApplication.getContext().getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
		return settings.getString(YT_APP_KEY, "");
	}

	//年、月、日数值之和
	public static int getThisDataTime() {
		// Uses the device's current time in the default time zone.
		Calendar calendar = Calendar.getInstance();
		// Adds year, month and day as plain numbers; Calendar months start at 0, hence the +1.
		// Different days can give the same sum, since month 3 day 1 and month 1 day 3 both add 4
		// to the year.
		return calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.DAY_OF_MONTH);
	}

}
