/*
 * Sets up logging: it picks a root storage directory, creates the LoggerSaver and wires that same
 * saver into LogWriter and CrashWriter so that normal logs and crashes share it. It also prunes
 * stored logs by age and by total size. It builds upload packages by decrypting matching log files
 * line by line into an unsafe staging folder, zipping that folder and handing both to an
 * UploadListener. Setters return the singleton so they can be chained, and setLogDir must run
 * before init to take effect.
 */
package com.galnovo.base.tools.utils.log;

import com.blankj.utilcode.util.CloseUtils;
import com.galnovo.base.tools.utils.HexUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LoggerHelper {


    public static String TAG = "LoggerHelper";
    /**
     * 总缓存大小
     */
    private long mCacheSize = 10 * 1024 * 1024;

    private String mROOT;

    private LoggerSaver mSaver;

    private Context mContext;

    private boolean isEncrypt = false;

    public static class Holder {
        public static final LoggerHelper INSTANCE = new LoggerHelper();
    }
    private LoggerHelper() {
    }

    public static LoggerHelper getInstance() {
        return LoggerHelper.Holder.INSTANCE;
    }


    public LoggerHelper setCacheSize(long size) {
        mCacheSize = size;
        return this;
    }

    public LoggerHelper setLogDir(Context context) {
        // init keeps a root set here, since it only chooses one when mROOT is empty.
        mROOT = context.getExternalCacheDir().getAbsolutePath();
        return this;
    }

    public LoggerHelper setLogDebugModel(boolean isPrint) {
        Logger.setDebug(isPrint);
        return this;
    }

    public LoggerHelper setSaver(LoggerSaver saver) {
        mSaver = saver;
        return this;
    }

    public String getROOT() {
        return mROOT;
    }

    public long getCacheSize() {
        return mCacheSize;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public void init(Context context) {
        // The fallback order is external files dir, then external cache dir, then internal cache
        // dir, and the first non-null one wins.
        if (TextUtils.isEmpty(mROOT)) {
            if (context.getExternalFilesDir(null) != null) {
                mROOT = context.getExternalFilesDir(null).getAbsolutePath();
            } else if (context.getExternalCacheDir() != null) {
                mROOT = context.getExternalCacheDir().getAbsolutePath();
            } else {
                mROOT = context.getCacheDir().getAbsolutePath();
            }
        }

        mContext = context;
        setSaver(new LoggerSaver(context));
        LogWriter.getInstance().init(mSaver);
        // CrashWriter.init registers the default uncaught handler, so crashes are recorded only
        // from this point on.
        CrashWriter.getInstance().init(mSaver);
        // Age pruning runs once per init and targets LoggerSaver.LogFolderRoot, not mROOT.
        delOldestFile(new File(LoggerSaver.LogFolderRoot));
    }

    /**
     * 删除3天前文件
     */
    public synchronized void delOldestFile(File dir) {
        FileUtils.delFileThenThreeDays(dir);
    }

    /**
     * 当文件夹大小到达限制的时候删除最早文件
     */
    public synchronized boolean checkCacheSizeAndDelOldestFile(File dir) {
        // Size is measured on the given dir, but deletion looks only in LoggerSaver.LogFolder. The
        // result is true only when the limit was reached and deleteOldestFile reported success.
        long folderSize = FileUtils.folderSize(dir);

        if (folderSize >= LoggerHelper.getInstance().getCacheSize()) {
            File oldestDir = new File(LoggerSaver.LogFolder);
            if (FileUtils.deleteOldestFile(oldestDir)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除文件夹中全部文件
     */

    public synchronized void delFiles() {
        File code = new File(LoggerSaver.LogFolder);
        if (!code.exists()) {
            return;
        }
        if (FileUtils.deleteDir(code)) {
            Log.d(TAG, " delFiles deleted old files success");
        } else {
            Log.d(TAG, " delFiles deleted old files fail");
        }
    }


    public void upload(long time, String logDirName,String reason,int type,UploadListener listener) {
        // Root and name are joined with no separator added, so logDirName must supply one if the
        // root lacks a trailing separator.
        File file = new File(LoggerSaver.LogFolderRoot + logDirName);
        if (!file.exists()) {
            return;
        }
        // The uploading flag stays set when zipping succeeds, and only the failure branch below
        // clears it, while the early return above never sets it.
        mSaver.setUploading(true);
        File unsafeFile = new File(LoggerSaver.LogFolderRoot+"/unsafe");
        if (unsafeFile.exists()){
            // Recreating the staging folder on every upload matters because copyFile appends, so
            // leftover files would otherwise grow and be zipped again.
            FileUtils.deleteDir(unsafeFile) ;
        }

        unsafeFile.mkdirs();

        //解密文件存入
        copyFile(file,unsafeFile,logDirName,type);

        // For example, time 123 and logDirName "x" give android_123_x.zip inside LogFolderRoot,
        // and an existing zip with that name is replaced.
        File zipFile = new File(LoggerSaver.LogFolderRoot, "android_" + time  + "_" +  logDirName+".zip");
        if (zipFile.exists()) {
            zipFile.delete();
        }
        try {
            zipFile.createNewFile() ;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Entry names in the zip start with /unsafe/, because CompressUtils keeps the zipped
        // folder's own name.
        if (CompressUtils.zipFileAtPath(unsafeFile.getAbsolutePath(),zipFile.getAbsolutePath())) {
            Log.d(LoggerHelper.TAG, "把日志文件压缩到压缩包中 ----> " + "成功");
            // The listener receives the saver, the staging folder and the zip, and cleaning them
            // up is left to it.
            listener.upload(mSaver,unsafeFile,zipFile);
        } else {
            mSaver.setUploading(false);
            Log.d(LoggerHelper.TAG, "file not exit" );
        }
    }

    private void copyFile(File folder,File dest,String logDirName,int type) {
        if (!folder.exists()){
            return;
        }

        String tag = "";
        // The type selects the name fragment a file must contain: 3 is crash, 1 is beauty, 2 is
        // normal, and anything else is android_. Files matched by the other three also contain
        // android_, so the default copies all of them plus the liteav logs below.
        switch (type) {
            case 3:
                tag =  "android_crash_" ;
                break;
            case 1:
                tag =  "android_beauty_";
                break;
            case 2:
                tag =  "android_normal_" ;
                break;
            default:
                tag =  "android_" ;
                break;
        }

        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        FileReader fileReader = null;
        FileWriter fileWriter = null;
        File zipFile = null;

        //拷贝原生log
        for (File file : folder.listFiles()) {
            // Matching is by substring, so the tag may appear anywhere in the file name.
            if (file.getName().contains(tag)){
                try {
                    zipFile = new File(dest, file.getName());
                    if (!zipFile.exists())
                        zipFile.createNewFile();
                    fileReader = new FileReader(file);//读文件
                    bufferedReader = new BufferedReader(fileReader);

                     fileWriter = new FileWriter(zipFile,true);//尾部追加
                     bufferedWriter = new BufferedWriter(fileWriter);

                    String readLine = null; // 定义一行字符串

                    while ((readLine = bufferedReader.readLine()) != null){
                        // Each stored line is the hex form of one AES-CBC ciphertext, which is
                        // turned back into bytes, decrypted with the fixed key and IV and written
                        // as one plain line. If decryption returns null, the String constructor
                        // throws and the rest of that file is skipped.
                        byte[] decryptTextData = AESUtils.decryptCBC(HexUtils.INSTANCE.parseHexStr2Byte(readLine), AESUtils.EncryptKey, AESUtils.IvKey);
                        // Bytes are decoded with the platform default charset.
                        String readLine2 = new String(decryptTextData);
                        bufferedWriter.write(readLine2+"\n");
                    }
                    // Closing here flushes the writer on success, and the finally block closes
                    // everything again quietly, which also covers the exception path.
                    bufferedWriter.close();
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    CloseUtils.closeIOQuietly(bufferedReader, fileReader, bufferedWriter, fileWriter);
                }
            }
        }

        //拷贝音视频日志
        if (tag.equals("android_") && mContext.getExternalFilesDir(null) != null){
            File videoSDK = new File(mContext.getExternalFilesDir(null).getAbsolutePath(), "/log/liteav/");
            if (videoSDK.exists()){
                File[] listFiles = videoSDK.listFiles();
                for (File file : listFiles) {
                    try {
                        zipFile = new File(dest, file.getName());
                        if (!zipFile.exists())
                            zipFile.createNewFile();
                        fileReader = new FileReader(file);//读文件
                        bufferedReader = new BufferedReader(fileReader);

                        fileWriter = new FileWriter(zipFile,true);//尾部追加
                        bufferedWriter = new BufferedWriter(fileWriter);

                        String readLine = null; // 定义一行字符串

                        while ((readLine = bufferedReader.readLine()) != null){
                            // readLine strips line terminators, so each line is rewritten with \n
                            // whatever the source's line endings were.
                            bufferedWriter.write(readLine + "\n");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        CloseUtils.closeIOQuietly(bufferedReader, fileReader, bufferedWriter, fileWriter);
                    }
                }
            }
        }
    }
}
