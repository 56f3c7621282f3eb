/*
 * Reports device figures: heap headroom against a fixed 128 MB, available system memory, free
 * external storage in MB, and a CPU busy percentage from two reads of /proc/stat. The CPU path
 * shares the static cpuTimes record, which readCpuTotalTime overwrites on every call. getCpuUsage
 * reads that record's idle field right after each read, so calls from several threads share and
 * overwrite the same counters.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfo {

	/**
	 * Filled on the first getActivityManager call and reused afterwards.
	 */
	private static ActivityManager activityManager = null;
	static CpuTimes cpuTimes = new CpuTimes();

	/**
	 * Synchronized so the null check and the store happen only once. The first caller's context
	 * supplies the manager, and later contexts are ignored.
	 */
	public static synchronized ActivityManager getActivityManager(Context context){
		if( activityManager==null ) {
			activityManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
		}
		return activityManager;
	}

	public static float  getFreeHeapMb( Context context ){
		ActivityManager manager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );

		int MB = 1048576;
		float maxMemory = 128;
		double heap = Runtime.getRuntime().totalMemory();
		// Total heap in MB is subtracted from 128: a 32 MB heap (33554432 bytes) gives 96, and a
		// heap above 128 MB gives a negative result.
		float free =   maxMemory - (float) (heap * 1d / MB);
		return free;

	}

	public static long getAvailableMemMb(Context context ){

		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		getActivityManager( context  ).getMemoryInfo(outInfo);
		// Integer division truncates, so 1572864000 bytes gives 1500.
		long availableMemory = outInfo.availMem / (1024*1024 );

		return availableMemory;
	}

    public static String getSdCardAvailableMb(){
        String res = "0.00";

        String sDStringStatus = Environment.getExternalStorageState();
            if (sDStringStatus.equals(
                    Environment.MEDIA_MOUNTED)) {
                File pathFile = Environment.getExternalStorageDirectory( );

                StatFs statfs = new StatFs( pathFile.getPath() );

                statfs.getBlockCount();

                long nBlocSize = statfs.getBlockSize();

                long nAvailaBlock = statfs.getAvailableBlocks();
                long nSDFreeSize = nAvailaBlock * nBlocSize;


                // Returned as an unformatted double, so 262144 blocks of 4096 bytes give "1024.0",
                // unlike the "0.00" returned when storage is not mounted.
                return String.valueOf( nSDFreeSize/1024.0/1024.0  );
            }

        return res;
    }


	public static float getCpuUsage(){
		float spare=readCpuTotalTime();
		float timeSpareSinceLast=spare - DeviceInfo.cpuTimes.idleTime;
		try {
			Thread.sleep(360);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		float total=readCpuTotalTime();
		// This is the non-idle tick count after the sleep minus the count before it. With totals
		// of 1000 then 1100 and idle counts of 800 then 870, it is 1100-870-200 = 30 of 100
		// elapsed ticks, so the result is 30%.
		float timeTotalSinceLast= total - DeviceInfo.cpuTimes.idleTime-timeSpareSinceLast;
		float cpuCore= (100f* timeTotalSinceLast) / (total  - spare);
		// 6 is reported when no usage could be measured
        return cpuCore>0?cpuCore:6;
	}




	/**
	 * Reads only the first, aggregate line. The two spaces after "cpu" leave an empty token at
	 * index 1, so the counters start at index 2. On IOException the previous counters stay and
	 * their total is returned.
	 */
	public static long readCpuTotalTime(){
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")), 1000);
			String load = reader.readLine();
			reader.close();
			String[] cpuInfos = null;
			cpuInfos = load.split(" ");

			cpuTimes.userTime = Long.parseLong(cpuInfos[2]);
			cpuTimes.niceTime = Long.parseLong(cpuInfos[3]);
			cpuTimes.systemTime = Long.parseLong(cpuInfos[4]);
			cpuTimes.idleTime = Long.parseLong(cpuInfos[5]);
			cpuTimes.iowaitTime = Long.parseLong(cpuInfos[6]);
			cpuTimes.irqTime = Long.parseLong(cpuInfos[7]);
			cpuTimes.softirqTime = Long.parseLong(cpuInfos[8]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cpuTimes.getTotalTime();
	}


	static class CpuTimes {
		public long userTime;
		public long niceTime;
		public long systemTime;
		public long idleTime;
		public long iowaitTime;
		public long irqTime;
		public long softirqTime;

		public long getTotalTime(){
			return (userTime+niceTime+systemTime+idleTime+iowaitTime+irqTime+softirqTime);
		}
	}



}
