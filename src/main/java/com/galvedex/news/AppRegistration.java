package com.galvedex.news;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Starts location tracking, records the resolved city, then registers this device for push.
 */
public class AppRegistration {
	
	private String city;
	private long pretime;
	private Context context;
	LocationClient mLocClient;
	/**
	 * 启动定位
	 * 
	 * @param context
	 *            启动定位所用的上下文
	 */
	public void startLocation(Context context) {
		// The start time is kept so the listener can measure the 15-second fallback window.
		pretime = System.currentTimeMillis();
		this.context = context;
		mLocClient = new LocationClient(context);
		mLocClient.registerLocationListener(new MyLocationListenner());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// A span of 5000 ms gives a repeating fix every 5 seconds until the listener stops the
		// client.
		option.setScanSpan(5000);// 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
		option.setAddrType("all");// 地址类型
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	// 定位监听
	class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (null == location) {
				// With no fix yet, the listener keeps waiting for up to 15 seconds after start,
				// then falls back to the default city and stops the client.
				if (System.currentTimeMillis() - pretime < 15 * 1000) {
					return;
				}
			}
			if (location != null && location.getCity() != null) {
				// The trailing city suffix is stripped so the stored name is the bare city name.
				city = location.getCity().replace("市", "");
			} else {
				city = "北京";
			}
			// Once a fix has arrived or the wait has run out, further periodic updates are not
			// needed, so the 5-second scan is stopped here.
			mLocClient.stop();
			System.out.println(city + "city+++++++++++++++++++++");
			
			// 添加当前设备id到后台、
			Runnable work = new Runnable() {
				@Override
				public void run() {
					try {
						DaHeApplication.getInstance().getDaheManager().addPushUser(getLocaldeviceId(DaHeApplication.getInstance()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(work).start();
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
	
	/**
	 * 获取设备id
	 * 
	 * @param _context
	 * @return
	 */
	public static String getLocaldeviceId(Context _context) {
		TelephonyManager tm = (TelephonyManager) _context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceIdtemp = tm.getDeviceId();
		// With no usable device id, the current time in milliseconds is used, so the value differs
		// on every call.
		if (null == deviceIdtemp || deviceIdtemp.trim().length() == 0) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return deviceIdtemp;
		}
	}

}
