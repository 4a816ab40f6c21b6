/*
 * On first launch, unpacks two zip archives shipped as assets: one into the app's data directory
 * and one onto external storage. It then opens the welcome screen. onCreate checks whether the
 * archives exist and reads a stored flag. If extraction is still needed, it shows a non-cancelable
 * progress dialog and starts a worker thread. That thread runs ccplaydata and then posts to
 * mHandler, which records success and moves on. Destination paths are written with placeholders,
 * and getPath resolves them just before each archive is unzipped.
 */
package me.ht.local.hot.y2.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Launch the welcome page after release data
 * 
 */
public class StartActivity extends Activity {

	private ProgressDialog progressDialog;
	
	/**
	 * Shared-preferences file name and the boolean key that records a completed extraction.
	 */
	private String fileName = "ccdata";
	private String key = "state";
	private String noticeTitle = "游戏提示";
	private String noticeMsg = "第一次进入需要解压数据，请稍后...";
	
	private boolean extracted = false;
	
	/**
	 * Set by the worker thread when an entry loop fails, and read by the handler when it decides
	 * whether to store the flag.
	 */
	private boolean failed = false;
	
	/**
	 * Tokens for the data root, the external storage root and the package name. They are expanded
	 * by getPath.
	 */
	private String dataDirPlaceholder = "$$Da";
	private String sdcardPlaceholder = "$$Sd";
	private String packagePlaceholder = "$$pack";
	
	private String assetsData = "data.cfbe";
	private String assetsObb = "obb.cfbe";
	
	/**
	 * Runs on the main thread after extraction. The flag is set only if no archive failed while
	 * being unzipped, so a failed extraction is tried again at the next start.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(!failed)
				getSharedPreferences(fileName, MODE_PRIVATE).edit().putBoolean(key, true).commit();
			startWelcome();
		};
	};
	
	private void startWelcome(){
		Intent intent = new Intent(this, WelcomeActivity.class);
		startActivity(intent);
		finish();	
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Extraction is skipped only when both archives are absent. If just one is missing,
			// opening it throws, and the outer catch in unzipAsset handles that without setting
			// failed.
			List<String> assets = Arrays.asList(getAssets().list(""));
			if(!assets.contains(assetsData)
					&&!assets.contains(assetsObb)){
				startWelcome();
				return;
			}
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		extracted = getSharedPreferences(fileName, MODE_PRIVATE).getBoolean(key, false);
		if(extracted){
			startWelcome();
		}else{
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgress(0);
			progressDialog.setProgress(1);
			progressDialog.setTitle(noticeTitle);
			progressDialog.setMessage(noticeMsg);
			progressDialog.setCancelable(false);
			progressDialog.show();
			
			// Unzipping runs off the main thread. The empty message then brings control back to
			// the handler.
			new Thread(){
				public void run() {
					super.run();
					ccplaydata();
					mHandler.sendMessage(new Message());
				};
			}.start();
		}
		
	}
	
	
	/**
	 * Replacements run in order. For example, "$$Da/$$pack/" becomes "/data/data/" followed by the
	 * package name and a trailing slash.
	 */
	public String getPath(String path) {
		String ret = path; 
		
		ret = ret.replace(dataDirPlaceholder, "/data/data");
		ret = ret.replace(sdcardPlaceholder, Environment.getExternalStorageDirectory().toString());
		ret = ret.replace(packagePlaceholder, getPackageName());
		return ret;
	}
	
	/**
	 * Unzip the assets data to the target path
	 */
	private void ccplaydata(){
		// Archives are extracted one after the other: first the data archive, then the
		// external-storage archive.
		unzipAsset(dataDirPlaceholder+"/"+packagePlaceholder+"/", assetsData);
		unzipAsset(sdcardPlaceholder+"/", assetsObb);
	}
	
	private void unzipAsset(String des, String assetname){
		AssetManager am = getAssets();
		String dest = getPath(des);
		File file = new File(dest);
		if (!file.exists()) file.mkdirs();
		try {
		     InputStream is = am.open(assetname);
		     ZipInputStream in = new ZipInputStream(is);
		     try{
		     for (;;) {
		        ZipEntry zipEntry = in.getNextEntry();
		        if (zipEntry == null)
		          break;
		        String entryName = zipEntry.getName();
		        // Entry names are appended directly, so the destination must end with a slash.
		        file = new File(dest + entryName);
		        // Files that already exist are skipped. A run after a partial failure therefore
		        // writes only what is missing.
		        if (file.exists())
		          continue;
		        if (zipEntry.isDirectory()) {
		          file.mkdirs();
		        } else {
		          int size;
		          byte[] buffer = new byte[2048];
		          // Parent directories are created here because an archive may list a file without
		          // a separate entry for its directory.
		          File dir = new File(file.getParent());
		          if (!dir.exists())
		        	  dir.mkdirs();
		         BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file), 2048);
		          try{
		          // The read returns -1 at the end of the current entry, not at the end of the
		          // whole archive.
		          while ((size = in.read(buffer, 0, buffer.length)) != -1) {
		            bos.write(buffer, 0, size);
		          }
		          bos.flush();
		          }catch(IOException e){
		            // A partly written file would be kept as it is by the next extraction.
		            file.delete();
		            throw e;
		          }finally{
		          bos.close();
		          }
		        }
		     }
		     }catch(Exception e){
		    	 // Only errors inside the entry loop mark the run as failed.
		    	 failed = true;
		    	 e.printStackTrace();
		     }finally{
		     in.close();
		     }

		} catch (Exception e) {
		     e.printStackTrace();
		}


	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog so it does not outlive the activity, which startWelcome finishes.
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
