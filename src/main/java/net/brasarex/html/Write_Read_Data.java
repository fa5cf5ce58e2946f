/*
 * Saves one account record (id, account name and password) as a single serialized String and reads
 * it back. The record is joined as id|account|pwd, written with ObjectOutputStream, and split into
 * at most three parts on read. The file used depends on whether external storage reports mounted.
 * If it does, the file is saveFileName in a subfolder of the app's files directory; if not, it is
 * a file with the same MD5 name directly in the context's files directory. In the mounted case, a
 * write falls back to the second file if the first cannot be written. Reads return null when the
 * file is missing or cannot be parsed.
 */
package net.brasarex.html;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import net.brasarex.RedPeopleApp;
import net.brasarex.utils.MD5;
import net.brasarex.html.entity.AccountSystem;

public class Write_Read_Data {

	/**
	 * Both locations are in the app's private files directory; saveResponseToSdcard creates this
	 * subfolder on the first write.
	 */
	private static final String savePath = RedPeopleApp.getInstance()
			.getFilesDir().getPath() + "/HongRenCameraNewTwo/";

	
	/**
	 * The file name is the MD5 of a fixed string, so every write replaces the same file.
	 */
	private static final String saveFileName = savePath+MD5.getMD5Str("HongRenCamera");
	
	/**
	 * 获取数据
	 * @param context
	 * @return
	 */
	public static  AccountSystem ReadData_Start(Context context) {
		AccountSystem object=null;
		// Same name as saveFileName but without the subfolder; used when external storage is not
		// mounted, or as the write fallback.
		String saveCacheDirFileName = context.getFilesDir() + File.separator+MD5.getMD5Str("HongRenCamera");
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		// Only one location is read, chosen by the storage state; the other file is not tried.
		if(sdCardExist){
			File file_one = new File(saveFileName);
			if (file_one.exists()) {
				object=getResponseFromSdcard(saveFileName);
			}
		}else{
			File file_one = new File(saveCacheDirFileName);
				if (file_one.exists()) {
					object=getResponseFromphonememory(saveCacheDirFileName);
				}
		}
		return object;
	
	}
	public static void WriteData_Start(Context context,AccountSystem accountSystem) {
		String saveCacheDirFileName = context.getFilesDir() + File.separator+MD5.getMD5Str("HongRenCamera");
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if(sdCardExist){
			File file_one = new File(saveFileName);
			if (file_one.exists()) {
				new File(saveFileName).delete();
				try {
					saveResponseToSdcard(accountSystem);
				} catch (Exception e) {
					// saveResponseToSdcard wraps write failures in a RuntimeException, so this
					// catch writes the internal file instead.
					new File(saveCacheDirFileName).delete();
					saveResponseTophonememory(accountSystem,saveCacheDirFileName);
				}
			} else {
				try {
				saveResponseToSdcard(accountSystem);
				} catch (Exception e) {
					new File(saveCacheDirFileName).delete();
					saveResponseTophonememory(accountSystem,saveCacheDirFileName);
				}
			
			}
		}else{
			File file_two = new File(saveCacheDirFileName);
			if (file_two.exists()) {
				new File(saveCacheDirFileName).delete();
				saveResponseTophonememory(accountSystem,saveCacheDirFileName);
			} else {
				saveResponseTophonememory(accountSystem,saveCacheDirFileName);
			}
		}
	}
	

	/**
	 * Logs under the tag "AndroidBridge"; used only while reading saveFileName.
	 */
	public static void mylog(String log){
		LogUtils.logd("AndroidBridge", log);
	}

	private static ObjectInputStream openStringInput(File file) throws IOException {
		// Overriding resolveClass limits deserialization to java.lang.String. Any other class in
		// the stream raises InvalidClassException, which the readers treat as a failed read.
		return new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!String.class.getName().equals(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class");
				}
				return super.resolveClass(desc);
			}
		};
	}

	public static AccountSystem getResponseFromSdcard(String saveCacheDirFileName) {
		File file = new File(saveCacheDirFileName);
		if (file.exists()) {
			ObjectInputStream ois = null;
			try {
				ois = openStringInput(file);
				mylog("ois.readObject"+ois);
				String strReponse = (String) ois.readObject();

				// The limit of 3 keeps any '|' inside the password: "12|user|a|b" gives id 12,
				// account "user" and password "a|b".
				String[] parts = strReponse.split("\\|", 3);
				AccountSystem  accountSystem=new AccountSystem();
				// A non-numeric id, or fewer than three parts, throws a RuntimeException that is
				// caught below, so the method returns null.
				accountSystem.setAccountId(Integer.parseInt(parts[0]));
				accountSystem.setAccount(parts[1]);
				accountSystem.setPwd(parts[2]);
				ois.close();
				return accountSystem;
			} catch (IOException e) {
				mylog("ois.readObject"+e.getMessage());
			} catch (ClassNotFoundException e) {
			} catch (RuntimeException e) {
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return null;
	}
	public static AccountSystem getResponseFromphonememory(String saveCacheDirFileName) {
		File file = new File(saveCacheDirFileName);
		if (file.exists()) {
			ObjectInputStream ois = null;
			try {
				ois = openStringInput(file);
				// Same parsing as getResponseFromSdcard, without logging; any failure yields null.
				String strReponse = (String) ois.readObject();

				String[] parts = strReponse.split("\\|", 3);
				AccountSystem  accountSystem=new AccountSystem();
				accountSystem.setAccountId(Integer.parseInt(parts[0]));
				accountSystem.setAccount(parts[1]);
				accountSystem.setPwd(parts[2]);
				ois.close();
				return accountSystem;
			} catch (IOException e) {
			} catch (ClassNotFoundException e) {
			} catch (RuntimeException e) {
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return null;
	}
	public static void saveResponseToSdcard(AccountSystem accountSystem) {

		File pathFiel = new File(savePath);
		if (!pathFiel.exists()) {
			// mkdir creates only this one level; its parent is the app's files directory.
			pathFiel.mkdir();
		}

		File file = new File(saveFileName);
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			String SaveInfo=accountSystem.getAccountId()+"|"+accountSystem.getAccount()+"|"+accountSystem.getPwd();
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(SaveInfo);
		} catch (IOException e) {
			// Rethrowing unchecked lets WriteData_Start see the failure and fall back to the
			// internal file.
			throw new RuntimeException(e);
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	public static void saveResponseTophonememory(AccountSystem accountSystem,String saveCacheDirFileName) {
		File file = new File(saveCacheDirFileName);
		
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// Same id|account|pwd layout that the readers split on.
			String SaveInfo=accountSystem.getAccountId()+"|"+accountSystem.getAccount()+"|"+accountSystem.getPwd();
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(SaveInfo);
		} catch (IOException e) {
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					
				}
			}
		}
	}
}
